package app.model

/** The change of a list's item that its update callback is handed (the callback reads nothing of it). */
class ItemUpdate
