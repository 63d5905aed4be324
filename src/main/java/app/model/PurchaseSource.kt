package app.model

/** The app-level name of a licence's source: the same enum as the stored one. */
typealias PurchaseSource = app.test.model.LicenseType
