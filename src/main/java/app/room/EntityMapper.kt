package app.room

/** The entity mapper under the name the session manager uses. */
typealias EntityMapper = room.EntityMapper
