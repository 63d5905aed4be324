package data

/** The preferences holder under the name this package uses (room.PreferencesHolder). */
typealias PreferencesHolder = room.PreferencesHolder
