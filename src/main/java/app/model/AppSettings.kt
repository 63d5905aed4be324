package app.model

/** The user's settings, as the purchase sheet's link list reads them (the user data). */
typealias AppSettings = UserData
