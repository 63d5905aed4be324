/*
 * Gives an install referrer client the fields its subclasses share. state starts at 0, connection
 * and binder start at null, and each subclass supplies fetchDetails.
 */
package referrer

import android.content.Context
import android.content.ServiceConnection
import com.android.installreferrer.api.ReferrerDetails

/** The install referrer client's state: its context, connection, binder, and the details it fetches. */
abstract class ReferrerClient(@JvmField val context: Context) {
    @JvmField var state: Int = 0
    @JvmField var connection: ServiceConnection? = null
    @JvmField var binder: Any? = null

    abstract fun fetchDetails(): ReferrerDetails
}
