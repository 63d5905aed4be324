/*
 * Returns Unit for every variant except 4, which returns a Boolean.
 */
package app.search2

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// Empty callbacks, a font-scale check and the remote config settings block
class SingleArgHandler(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            // Variant 4 is true for values up to and including 1.6f, so 1.6f gives true and 1.61f
            // gives false. A non-Float argument throws ClassCastException.
            4 -> (arg as Float) <= 1.6f
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            else -> {
                val builder = arg as FirebaseRemoteConfigSettings.Builder
                // 3600 seconds sets a minimum of one hour between fetches.
                builder.setMinimumFetchIntervalInSeconds(3600L)
                Unit
            }
        }
    }
}
