/*
 * Holds the iterator, collections, owner and last result of an insertQuestions call, without a
 * count field, and re-enters that call with itself when resumed.
 */
package app.database.queries;

import java.util.Collection;
import java.util.Iterator;

import util.QuestionDaoKt;

// Suspended state of QuestionDaoKt.insertQuestions.
public final class InsertQuestionsContinuation extends Gb.c_2 {

    public Iterator iterator;

    public Collection items;

    public Object result;

    public QuestionDao owner;

    public Collection pending;

    public int stateBits;

    public InsertQuestionsContinuation(Gb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of stateBits is set here. The call below gets null for both of its
        // other arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return QuestionDaoKt.insertQuestions(null, null, this);
    }
}
