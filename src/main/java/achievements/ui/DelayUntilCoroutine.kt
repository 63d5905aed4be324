package achievements.ui

import L0.k0_2
import Yb.A_2
import L0.*
import kotlinx.coroutines.CoroutineScope

// While the target time is still ahead, waits for it in another coroutine context
// and stores the returned value in the state
class DelayUntilCoroutine(
    val targetTime: Long,
    val dialogState: k0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val currentTimeMillis = System.currentTimeMillis()
        // A target time already in the past leaves the state unchanged.
        if (targetTime > currentTimeMillis) {
            val result = A_2.C(gc.d_2.d, WaitUntilTimestamp(targetTime, null))
            // The result is read as a Number and stored as a Long.
            dialogState.f((result as Number).toLong())
        }
    }
}
