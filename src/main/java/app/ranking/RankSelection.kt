package app.ranking

/** The rank list a rank screen shows, as its selection callback is handed it. */
class RankSelection
