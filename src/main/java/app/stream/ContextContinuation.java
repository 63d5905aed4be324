package app.stream;

/**
 * Reports its own context while handing every resume straight to the delegate.
 */
public final class ContextContinuation implements app.coroutine.context.Continuation, coroutine2.StackFrame {
    public final app.coroutine.context.Continuation delegate;
    public final app.coroutine.context.CoroutineContext context;

    public ContextContinuation(app.coroutine.context.Continuation delegate, app.coroutine.context.CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final coroutine2.StackFrame getCallerFrame() {
        app.coroutine.context.Continuation continuation = this.delegate;
        // Only a delegate that is itself a StackFrame can be the caller frame; otherwise the chain
        // stops with null.
        if (continuation instanceof coroutine2.StackFrame) {
            return (coroutine2.StackFrame) continuation;
        }
        return null;
    }

    @Override
    public final app.coroutine.context.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
