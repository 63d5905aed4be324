/*
 * Holds the suspended state of TestViewModel.saveConfig. The flow, item and spilled fields keep
 * that method's working values across a suspension. On resume the frame stores the result, sets
 * the label's sign bit, and calls saveConfig with null and itself.
 */
package app.lesson;

import app.model.LocalTest;

import coroutine2.ContinuationImpl;

import spill.SpilledValue;

public final class OwnerContinuation extends ContinuationImpl {
    public final TestViewModel owner;
    public Object flow;
    public LocalTest item;
    public SpilledValue spilled;
    public Object result;
    public int label;

    public OwnerContinuation(TestViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveConfig(null, this);
    }
}
