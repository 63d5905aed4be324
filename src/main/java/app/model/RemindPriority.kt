package app.model

/** How urgent a reminder notification is. */
enum class RemindPriority { NORMAL }
