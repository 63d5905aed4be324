/*
 * Scope that decides whether a child's failure cancels its parent: a ChildCancelledException
 * always does, and any other throwable is handed to handleFailure, whose answer is returned.
 */
package app.stream;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancellationScope extends scopes.ScopeBase {
    @Override
    public final boolean cancelsParent(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        return handleFailure(th);
    }

    public ChildCancellationScope(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
