/*
 * Wraps refreshSessionState as a suspend lambda on a CoroutineScope so it can be launched.
 */
package app.lesson

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The refresh of the shown test's state (refreshSessionState) as the suspend lambda ViewModelScopeStarter launches. */
class SessionRefreshCoroutine(private val owner: TestViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Both the scope and the continuation are ignored; the refresh runs in whatever coroutine
     * invokes it.
     */
    override suspend fun invoke(p1: CoroutineScope) = owner.refreshSessionState()
}
