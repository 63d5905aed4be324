/*
 * Wraps one captured value in a no-argument function and returns a result cast from that value.
 */
package app.ui3

import E0.b
import android.content.Context
import androidx.compose.runtime.State
import dagger.Lazy
import g0.K0_2
import g0.a
import java.io.File
import androidx.compose.material3.SnackbarData
import okhttp3.Call.Factory
import androidx.activity.ComponentActivity

// Several small lambdas share this class; kind selects which body runs on the captured value.
class ThunkFunction0(val captured: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Any kind outside 0 to 6 takes the else branch; a capture of the wrong type throws
        // ClassCastException.
        when (kind) {
            // Drops the function's result and returns Unit, also when the capture is null.
            0 -> {
                (captured as Function0<*>?)?.invoke()
                return Unit
            }
            // A State holding Int 3 yields 3.0f.
            1 -> return ((captured as State<*>).value as Number).toFloat()
            2 -> return (captured as K0_2).a()
            3 -> return (captured as ArrayList<*>).size
            4 -> {
                val context = captured as Context
                // Only builds the path filesDir/datastore/user_preferences.pb and does not create
                // the file.
                return File(context.applicationContext.filesDir, "datastore/" + "user_preferences.pb")
            }
            5 -> {
                (captured as ComponentActivity).reportFullyDrawn()
                return null
            }
            // True when the snackbar data's b() result is non-null.
            6 -> return (captured as SnackbarData).b() != null
            else -> return (captured as Lazy<*>).get() as Factory
        }
    }
}
