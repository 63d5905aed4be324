package app.list

/** facebook-core's request, under the name IdentifiedList (a copy of its request batch) uses. */
typealias RoomSqlQuery = com.facebook.GraphRequest
