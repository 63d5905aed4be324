package app.notifications.model

/**
 * One row of the notification table: what is posted (title, message, icon, the deep link it opens,
 * its channel), how (silent, priority), when (date, in milliseconds) and whether it was shown and
 * clicked. The id is given by the database on insert.
 */
data class LocalNotification(
    val title: String,
    val message: String,
    val icon: Int?,
    val deeplink: String?,
    val silent: Boolean,
    val priority: Int,
    val shown: Boolean,
    val clicked: Boolean,
    val channel: String,
    val date: Long,
    val id: Long? = null,
)
