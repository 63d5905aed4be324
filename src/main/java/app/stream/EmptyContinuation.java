package app.stream;

public final class EmptyContinuation implements app.coroutine.context.Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final app.coroutine.context.CoroutineContext getContext() {
        return app.coroutine.context.EmptyContext.INSTANCE;
    }

    /**
     * Whatever result or failure arrives here is dropped; nothing is resumed.
     */
    @Override
    public final void resumeWith(Object obj) {
    }
}
