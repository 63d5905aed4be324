package app.model

/** Whether an item of a list is the selected one, under the name a list's selection callback takes. */
typealias ItemSelection = ItemState
