package app.data

/** What resolves a content set's code into its config and the product sold for it (app.checkout.PurchaseResolver). */
typealias ConfigRepository = app.checkout.PurchaseResolver
