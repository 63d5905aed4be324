/*
 * Builds the WhileSubscribed policy: the upstream runs while subscribers exist and stops
 * stopTimeoutMillis after the last one leaves.
 */
package bc

import kotlinx.coroutines.flow.SharingStarted

/** SharingStarted.Companion: a(mask, stopTimeoutMillis) is WhileSubscribed(stopTimeoutMillis). */
object T_2 {
    @JvmStatic
    fun a(mask: Int, stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}
