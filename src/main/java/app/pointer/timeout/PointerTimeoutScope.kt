/*
 * Parks a pointer handler until an event pass is requested, and lets timeouts fail that parked
 * wait. awaitState records the pass and stores the suspended continuation in timeoutContinuation.
 * withTimeout starts a delayed job in the node's coroutine scope that resumes the stored
 * continuation with PointerEventTimeoutCancellationException, and it cancels that job once the
 * block ends. When the scope itself completes through resumeWith, it removes itself from the
 * node's handler list before resuming the outer continuation.
 */
package app.pointer.timeout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs a pointer input handler for [node], awaiting events with optional timeouts. */
internal class PointerTimeoutScope(
    private val node: DensityNode,
    private val continuation: CancellableContinuation<Unit>,
) : Density by node, Continuation<Unit> {

    /**
     * Stays null until the first awaitState; timeout jobs resume whichever continuation is stored
     * here when they fire.
     */
    var timeoutContinuation: CancellableContinuation<Unit>? = null

    /**
     * Holds the pass asked for by the latest awaitState, and starts at Main.
     */
    var eventPass: PointerEventPass = PointerEventPass.Main

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    val viewConfiguration: ViewConfiguration
        get() = node.requireLayoutNode().viewConfiguration

    /** Half of the amount by which the minimum touch target exceeds the node's size. */
    val extendedTouchPadding: Size
        get() {
            val minimumTouchTargetSize = viewConfiguration.minimumTouchTargetSize.toSize()
            val size = node.size
            // Example: a 48x48 minimum target and a 40x60 node give a width of (48-40)/2 = 4 and a
            // height of max(0, -12)/2 = 0.
            return Size(
                max(0f, minimumTouchTargetSize.width - size.width) / 2f,
                max(0f, minimumTouchTargetSize.height - size.height) / 2f,
            )
        }

    suspend fun awaitState(pass: PointerEventPass) = suspendCancellableCoroutine<Unit> {
        eventPass = pass
        timeoutContinuation = it
    }

    suspend fun <T> withTimeout(timeMillis: Long, block: suspend PointerTimeoutScope.() -> T): T {
        // A non-positive timeout fails the parked wait at once, before the block runs.
        if (timeMillis <= 0) {
            timeoutContinuation?.resumeWithException(
                PointerEventTimeoutCancellationException(timeMillis),
            )
        }

        val job = node.coroutineScope.launch {
            // The two delays add up to timeMillis; for example, 500 waits 499 and then 1.
            delay(timeMillis - 1)
            // Wait the last millisecond separately before timing out
            delay(1)
            timeoutContinuation?.resumeWithException(
                PointerEventTimeoutCancellationException(timeMillis),
            )
        }

        return try {
            block()
        } finally {
            // The job is cancelled in finally, whether the block returns or throws, so a timer
            // started by one call cannot fire after that call ends.
            job.cancel(CancelTimeoutCancellationException)
        }
    }

    /**
     * Only the timeout exception becomes null; any other failure propagates.
     */
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend PointerTimeoutScope.() -> T): T? =
        try {
            withTimeout(timeMillis, block)
        } catch (e: PointerEventTimeoutCancellationException) {
            null
        }

    override fun resumeWith(result: Result<Unit>) {
        // The handler list is changed while holding its lock, and removal finishes before the
        // outer continuation is resumed.
        synchronized(node.pointerHandlers) {
            node.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }
}
