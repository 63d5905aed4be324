package app.checkout;

import Eb.e_2;
import Gb.c_2;
import app.flow.CodeFlowCollector;
import bc.i_2;

/**
 * Keeps the collector across suspensions of the buffered emit.
 */
public final class BufferedCollectContinuation extends c_2 {
    public i_2 collector;
    public int label;
    public final CodeFlowCollector owner;
    public Object result;

    public BufferedCollectContinuation(CodeFlowCollector continuation, e_2 continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume of emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
