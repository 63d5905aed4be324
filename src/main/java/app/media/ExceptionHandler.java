/*
 * A coroutine exception handler keyed by ExceptionHandlerKey.KEY and tied to a RealImageLoader.
 */
package app.media;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import async.ExceptionHandlerKey;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader owner;

    public ExceptionHandler(final RealImageLoader owner) {
        super(ExceptionHandlerKey.KEY);
        this.owner = owner;
    }

    @Override
    public final void handleException(final CoroutineContext context, final Throwable exception) {
        // The exception itself is not used. The only action is getClass on the owner, which throws
        // NullPointerException if the owner is null.
        this.owner.getClass();
    }
}
