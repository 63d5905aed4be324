/*
 * Wraps the context's a in a provider whose zza calls AppUpdateManagerFactory.create on every
 * call; no manager is cached here.
 */
package P9

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** com.google.android.play.core.appupdate.AppUpdateManager. */
typealias e_2 = AppUpdateManager

/** Play Core's app update component for a context: [b] hands out its AppUpdateManager. */
class f_2(context: E7.i_2) {
    @JvmField
    val b = ManagerProvider { AppUpdateManagerFactory.create(context.a) }

    fun interface ManagerProvider {
        fun zza(): AppUpdateManager
    }
}
