package B9

/** The local database's licences mapped to the app's model and back (app.ui2.LocalLicenseMapper). */
typealias LicenseMapper = app.ui2.LocalLicenseMapper
