/*
 * Wraps a continuation so that it reports a different coroutine context while forwarding every
 * resume, success or failure, to the wrapped continuation unchanged.
 */
package app.stream;

public final class ContextContinuation implements kotlin.coroutines.Continuation, coroutine2.StackFrame {
    public final kotlin.coroutines.Continuation delegate;
    public final kotlin.coroutines.CoroutineContext context;

    public ContextContinuation(kotlin.coroutines.Continuation delegate, kotlin.coroutines.CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final coroutine2.StackFrame getCallerFrame() {
        kotlin.coroutines.Continuation continuation = this.delegate;
        // The caller frame is the wrapped continuation itself, but only when it is also a
        // StackFrame.
        if (continuation instanceof coroutine2.StackFrame) {
            return (coroutine2.StackFrame) continuation;
        }
        // Null ends the frame chain when the wrapped continuation carries no frame information.
        return null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
