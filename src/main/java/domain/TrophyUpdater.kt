package domain

/** The trophy use case the trophy worker runs: the achievement manager (app.checkout). */
typealias TrophyUpdater = app.checkout.AchievementManager
