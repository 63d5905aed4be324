/*
 * Exposes the coroutine exception handler's context key as a static field for Java; the class
 * cannot be instantiated.
 */
package async;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The context key of kotlinx.coroutines.CoroutineExceptionHandler. */
public final class ExceptionHandlerKey {
    public static final CoroutineExceptionHandler.Key KEY = CoroutineExceptionHandler.Key;

    private ExceptionHandlerKey() {
    }
}
