package app.model

/** Whether an item of a list is the selected one, under the name the learn grid uses. */
typealias SelectionState = ItemState
