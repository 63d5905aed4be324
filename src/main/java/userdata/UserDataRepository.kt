package userdata

/** The user data repository under the name this package uses (room.UserDataRepository). */
typealias UserDataRepository = room.UserDataRepository
