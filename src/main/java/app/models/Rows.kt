package app.models

/** The texts of a row of choices (CalendarCardContent's last kind). */
typealias RowModel = List<String>

/** What choosing a text of the row does. */
typealias RowActions = (String) -> Unit
