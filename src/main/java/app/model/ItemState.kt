package app.model

/** Whether an item of a list is the selected one. */
enum class ItemState { DEFAULT, SELECTED }
