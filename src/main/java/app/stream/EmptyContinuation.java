/*
 * Single shared continuation whose context is the empty context and which ignores every resume
 * result, failures included.
 */
package app.stream;

public final class EmptyContinuation implements kotlin.coroutines.Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return app.coroutine.context.EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
