package S5

/** The local database's licence row (app.test.model.LocalLicense) under its shrunk name. */
typealias LocalLicense = app.test.model.LocalLicense
