/*
 * Reminder data; time defaults to construction, priority NORMAL, icon null; deeplink required.
 */
package app.model

import java.util.Date

data class RemindInfo(
    val title: String,
    val text: String,
    val icon: Int? = null,
    val time: Date = Date(),
    val priority: RemindPriority = RemindPriority.NORMAL,
    val deeplink: String?
)
