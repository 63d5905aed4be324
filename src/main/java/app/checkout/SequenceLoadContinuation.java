/*
 * Saved frame for the static SequenceLoader.load; resuming stores the value and calls load again
 * with the original loader, two nulls and itself.
 */
package app.checkout;

import Gb.c_2;
import java.util.List;

public final class SequenceLoadContinuation extends c_2 {
    public SequenceLoader owner;
    public final SequenceLoader source;
    /**
     * Starts null; stays null until the load code assigns a list.
     */
    public List items = null;
    public int label;
    public Object result;
    public Object value;

    public SequenceLoadContinuation(SequenceLoader sequenceLoader, c_2 continuation) {
        super(continuation);
        this.source = sequenceLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks resumption; the state stays below it.
        this.label |= Integer.MIN_VALUE;
        return SequenceLoader.load(this.source, null, null, this);
    }
}
