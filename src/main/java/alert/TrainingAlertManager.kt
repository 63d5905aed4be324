/*
 * Runs one reminder check per handle call and posts at most one notification. Exam proximity takes
 * precedence. When the exam is exactly 0 or 7 days away, the exam title and message are used and
 * answer history is not read. Otherwise the latest answer's age decides, and any other gap returns
 * with no notification.
 */
package alert

import android.content.Context
import app.R
import app.alert.TrainerUseCase
import app.checkout.UserDataSource
import app.content.query.AppUtils
import app.model.RemindInfo
import app.notification.NotificationManager2
import deeplink.DeepLinkTarget
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import repository.LocalRepository

/**
 * The training alert: once a day it reminds the user to learn, through the notification manager.
 * On the exam day it wishes good luck, a week before it tells that the exam is near; otherwise it
 * reminds after 1, 3, 7, 14 and 28 days without an answer in the selected content set.
 */
class TrainingAlertManager(
    private val context: Context,
    private val flowUseCase: UserDataSource,
    private val userDataUseCase: UserDataSource,
    private val notificationManager: NotificationManager2,
    private val localRepository: LocalRepository,
) : TrainerUseCase {

    /**
     * Both reminder kinds share one notification call at the end. Every branch that has nothing to
     * say returns early instead.
     */
    override suspend fun handle() {
        // The system default zone, the same one toLocalDate uses, so both dates compare on one
        // calendar.
        val today = LocalDate.now()
        val testDate = userDataUseCase.userData.first().testDate
        // A null testDate gives a null daysToExam, which falls to else. A past exam gives a
        // negative count and also falls to else.
        val daysToExam = testDate?.let { ChronoUnit.DAYS.between(today, it.toLocalDate()) }
        // For example, an exam 7 days away picks the week-until-exam title and message.
        val alert = when (daysToExam) {
            0L -> R.string.core_data_feature_alert_title_goodluck to R.string.core_data_feature_alert_msg_goodluck
            7L -> R.string.core_data_feature_alert_title_weekuntilexam to R.string.core_data_feature_alert_msg_weekuntilexam
            else -> {
                // The first value of observeUserData must be a String, or the cast throws.
                val config = flowUseCase.observeUserData().first() as String
                // Asks for at most one action. With none, handle returns without a notification.
                val lastAction = localRepository.getActions(config, 1).firstOrNull() ?: return
                // For example, a last answer on day D with today D+3 selects the 3-day message.
                // Gaps of 2 or 30 days return instead.
                val message = when (ChronoUnit.DAYS.between(lastAction.date.toLocalDate(), today)) {
                    1L -> R.string.core_data_feature_alert_msg_lastaction_1
                    3L -> R.string.core_data_feature_alert_msg_lastaction_3
                    7L -> R.string.core_data_feature_alert_msg_lastaction_7
                    14L -> R.string.core_data_feature_alert_msg_lastaction_14
                    28L -> R.string.core_data_feature_alert_msg_lastaction_28
                    else -> return
                }
                R.string.core_data_feature_alert_title_lastaction to message
            }
        }
        // Both strings are resolved through context at send time, so they follow the current
        // locale.
        notificationManager.showNotification(
            RemindInfo(
                title = context.getString(alert.first),
                text = context.getString(alert.second),
                deeplink = AppUtils.buildDeepLink(DeepLinkTarget.LEARN),
            )
        )
    }

    /**
     * Epoch millis to a calendar day in the system zone.
     */
    private fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
}
