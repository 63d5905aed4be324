package strings

/** The app's string resource ids, as the voucher sheet names them. */
typealias S = app.strings.AppStrings
