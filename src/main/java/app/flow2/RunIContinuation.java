/*
 * Suspended-call state for BillingRepository.load, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunIContinuation extends ContinuationImpl {
    public final BillingRepository owner;
    public Object result;
    public int label;

    public RunIContinuation(BillingRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value and sets the top bit of label before calling load(this), which takes
     * no other argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
