package model

/** Whether an item of a list is the selected one, under the name this package uses (app.model.ItemState). */
typealias ItemState = app.model.ItemState
