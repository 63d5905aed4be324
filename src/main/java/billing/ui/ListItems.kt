package billing.ui

/** The info pages' links (terms, privacy) that the purchase sheet lists, under the name it uses. */
typealias ListItems = app.model.DialogLinks
