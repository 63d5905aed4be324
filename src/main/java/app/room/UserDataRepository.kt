package app.room

/** The user-data repository under the name the local repository and the checkout use. */
typealias UserDataRepository = room.UserDataRepository
