package app.runtime2

/** The user-data repository under the name the dialog view models use. */
typealias UserDataRepository = room.UserDataRepository
