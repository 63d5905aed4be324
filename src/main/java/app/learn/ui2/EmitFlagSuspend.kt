/*
 * Coroutine body that emits the captured flag to the view model's isWebAppStream.
 */
package app.learn.ui2

import kotlinx.coroutines.CoroutineScope

class EmitFlagSuspend(
    private val owner: ExamViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = owner.isWebAppStream.emit(enabled)
}
