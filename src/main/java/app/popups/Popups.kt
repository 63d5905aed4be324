/*
 * Hands dialog results to settings. The two result classes run as suspend lambdas and call their
 * target's apply with the stored value.
 */
package app.popups

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A setting that takes the text of a text dialog. */
fun interface TextResultTarget {
    suspend fun apply(context: Context, text: String)
}

/** A setting that takes the value of a number dialog. */
fun interface NumberResultTarget {
    /**
     * Takes the value before the context, the opposite order to TextResultTarget.
     */
    suspend fun apply(value: Float, context: Context)
}

/** Hands a text dialog's [result] to its [target], then dismisses the dialog with it. */
class ApplyTextResult(
    private val context: Context,
    private val target: TextResultTarget,
    private val result: String,
    private val onDismiss: (Any?) -> Unit,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * apply finishes before the dialog is dismissed, and if it throws, onDismiss is never called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        target.apply(context, result)
        onDismiss(result)
    }
}

/** Hands a number dialog's [result] to its [target]. */
class ApplyNumberResult(
    private val target: NumberResultTarget,
    private val result: Float,
    private val context: Context,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only applies the value; nothing is dismissed here.
     */
    override suspend fun invoke(scope: CoroutineScope) = target.apply(result, context)
}
