package Vc

import timber.log.Timber

/** timber.log.Timber: a is the Forest the app logs through; its a logs at debug, b and c at error. */
object c_2 {
    @JvmField
    val a = Forest()

    class Forest {
        fun a(message: String) = Timber.d(message)

        fun b(t: Throwable?) = Timber.e(t)

        fun c(message: String, t: Throwable? = null) = Timber.e(t, message)
    }
}
