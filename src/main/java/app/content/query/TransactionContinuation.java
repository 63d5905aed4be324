package app.content.query;

import app.actions.ActionsKt;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link ActionsKt#mapAll}: the DAO, the collections and
 * the iterator in use when it suspends.
 */
public final class TransactionContinuation extends ContinuationImpl {

    public ContentDao dao;
    public Iterator cursorIterator;
    public Collection pending;
    public Collection items;
    public Object result;
    public int state;

    public TransactionContinuation(ContinuationImpl continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result and the sign bit in state are what mapAll checks on resume; the null
        // arguments are not used once the saved fields are read back.
        this.result = result;
        this.state |= 0x80000000;
        return ActionsKt.mapAll(null, null, this);
    }
}
