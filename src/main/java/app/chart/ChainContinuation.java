/*
 * Holds the suspended state of ChartUpdater.update across resumptions; owner is the updater whose
 * update is re-entered, and first and label carry progress between steps.
 */
package app.chart;

import coroutine2.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public ChartUpdater first;
    public Object result;
    public int label;
    public final ChartUpdater owner;

    public ChainContinuation(final ChartUpdater owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resumption before update is called again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(this);
    }
}
