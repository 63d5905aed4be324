package app.data.model

/**
 * A stored notification as it is posted: title and content, the small icon (null for the app's
 * own), the link it opens, whether it posts silently, the number it shows, its channel, and the id
 * the database gave it.
 */
data class NotificationEntity(
    val title: String,
    val content: String,
    val iconUp: Int?,
    val actionUri: String?,
    val operationTime: Boolean,
    val number: Int,
    val shown: Boolean,
    val clicked: Boolean,
    val channelId: String,
    val date: Long,
    val notificationId: Long?,
)
