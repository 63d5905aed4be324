/*
 * Only forwards completion to Kotlin's ContinuationImpl, whose base class resumes it with the
 * state machine's final result.
 */
package coroutines;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl, for the Java state machines that extend it. */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
