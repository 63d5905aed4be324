/*
 * Forest's methods pass straight to Timber's global logger, which reaches every planted tree; c
 * called without a throwable logs the message alone.
 */
package Vc

import timber.log.Timber

/** timber.log.Timber: a is the Forest the app logs through; its a logs at debug (under a tag when one is given), b and c at error. */
object c_2 {
    @JvmField
    val a = Forest()

    class Forest {
        fun a(message: String) = Timber.d(message)

        fun a(tag: String, message: String) = Timber.tag(tag).d(message)

        fun b(t: Throwable?) = Timber.e(t)

        fun c(message: String, t: Throwable? = null) = Timber.e(t, message)
    }
}
