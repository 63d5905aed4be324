package app.dialog

/** An info link of the settings info dialog. */
typealias PrefScreenDialog = app.model.DialogLinks
