package app.model

/** The user data as the selected content set is read from it. */
typealias CardSet = UserData
