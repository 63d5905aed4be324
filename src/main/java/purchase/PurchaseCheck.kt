package purchase

/** The purchase checks under the name this package imports them by (app.billing.PurchaseCheck). */
typealias PurchaseCheck = app.billing.PurchaseCheck
