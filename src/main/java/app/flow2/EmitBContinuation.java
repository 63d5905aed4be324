/*
 * Holds the state of a suspended StateFlowCollector.emit call and resumes that call on the same
 * owner. The fields past result and label are only declared here, and emit is left to fill them.
 */
package app.flow2;

import app.model.DialogLinks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.ui.material.StateFlowCollector;

public final class EmitBContinuation extends ContinuationImpl {
    public final StateFlowCollector owner;
    public Object result;
    public int label;
    public StateFlowCollector handler;
    public FlowCollector collector;
    public DialogLinks[] items;
    public DialogLinks[] previousItems;
    public String name;
    public int index;
    public int count;

    public EmitBContinuation(StateFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls owner.emit again with null and
     * this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
