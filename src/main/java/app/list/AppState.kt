/*
 * Gives static access to two FacebookSdk values; each call passes straight through to the SDK's
 * getter and keeps nothing.
 */
package app.list

import android.content.Context
import com.facebook.FacebookSdk

/** Facebook's FacebookSdk under the name the crash guard and the receiver client use. */
object AppState {
    /** Whether app events are logged automatically, which crash reports follow. */
    @JvmStatic
    fun isEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()

    @JvmStatic
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
