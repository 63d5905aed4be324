/*
 * Coroutine context that pairs a wrapped context with a throwable. Every context operation
 * delegates to the wrapped context, so the throwable is readable only through the exception field
 * and never through get or fold.
 */
package app.stream;

public final class ExceptionContext implements kotlin.coroutines.CoroutineContext {
    public final kotlin.coroutines.CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(kotlin.coroutines.CoroutineContext context, Throwable th) {
        this.context = context;
        this.exception = th;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }

    @Override
    public final app.coroutine.context.ContextElement get(app.coroutine.context.ContextKey key) {
        return this.context.get(key);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(app.coroutine.context.ContextKey key) {
        // As with plus, the returned context is a plain context without the paired throwable.
        return this.context.minusKey(key);
    }
}
