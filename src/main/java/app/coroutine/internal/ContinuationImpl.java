/*
 * Gives Java subclasses an app-package base for the Kotlin runtime's ContinuationImpl; the
 * completion continuation goes straight to its constructor.
 */
package app.coroutine.internal;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl, for the Java state machines that extend it. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
