/*
 * Wraps a no-argument call whose work is chosen by an integer tag, so one class can serve as many
 * different callbacks. Each invoke casts the payload to the type its tag expects, then returns
 * either a value or Unit.
 */
package app.ui5

import android.content.Intent
import app.actions.ActionInvoker
import app.analytics2.EventParam
import app.learn.ui2.ExamViewModel
import app.questions.QuestionViewModel
import app.strings.AppStrings
import app.week.ComposeLambda
import c.b
import com.fenrorio.itheory.notifications.alarm.NotificationReceiver
import com.google.firebase.analytics.ParametersBuilder
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher

// Single action whose work is chosen by [tag]; [payload] is what that work acts on.
class DispatchableAction(
    private val payload: Any?,
    private val tag: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val p = payload
        // A tag outside 0 to 8 falls to the else branch, which expects a NotificationReceiver. A
        // payload of the wrong type for its tag throws ClassCastException.
        return when (tag) {
            0 -> L0.r_2.T(p as String, L0.Z_2.i)
            // The dispatcher may be null. The safe call then skips the call, and the branch still
            // returns Unit.
            1 -> { (p as OnBackPressedDispatcher?)?.b(); Unit }
            2 -> {
                // Opens the system share sheet with the store link, then logs the share.
                val viewModel = p as ExamViewModel
                val shareTitle = AppStrings.core_data_settings_info_share
                val context = viewModel.context
                val builder = D2.g_2(context)
                val intent = builder.b as Intent
                intent.type = "text/plain"
                builder.c = context.getString(shareTitle)
                // The shared text is the Play Store page for this app's package name, with a
                // referrer query that marks the visit as coming from a share.
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    ("https://play.google.com/store/apps/details?id=" +
                        context.applicationContext.packageName + "&referrer=utm_source%3Dshare") as CharSequence
                )
                val chooser = Intent.createChooser(builder.m(), builder.c as String)
                chooser.addFlags(268435456)
                context.startActivity(chooser)
                val eventLogger = viewModel.analyticsHelper
                val params: List<EventParam> = emptyList()
                val parameters = ParametersBuilder()
                // Each key is cut to 40 characters and each other value to 100. A key named value
                // is sent as a number instead, so its text must parse as a float.
                for (param in params) {
                    if (param.key == "value") {
                        parameters.param(param.key.take(40), param.value.toFloat().toDouble())
                        continue
                    }
                    parameters.param(param.key.take(40), param.value.take(100))
                }
                eventLogger.firebaseAnalytics.logEvent("app_share", parameters.bundle)
                Unit
            }
            // Tags 3 and 6 return the size of the list rather than Unit.
            3 -> (p as List<*>).size
            4 -> { (p as ComposeLambda).invoke(null); Unit }

            5 -> { (p as QuestionViewModel).onResult.invoke(false); Unit }
            6 -> (p as ArrayList<*>).size
            7 -> { (p as ActionInvoker).invoke(); Unit }
            // The launcher is started with a null input, so it must accept null.
            8 -> { (p as ActivityResultLauncher<Any?>).launch(null); Unit }
            else -> (p as NotificationReceiver).notificationRepository
        }
    }
}
