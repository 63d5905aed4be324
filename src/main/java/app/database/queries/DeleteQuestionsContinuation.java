/*
 * Holds the iterator, collections, count, owner and last result of a deleteQuestions call, and
 * re-enters that call with itself whenever it is resumed.
 */
package app.database.queries;

import java.util.Collection;
import java.util.Iterator;

import util.QuestionDaoKt;

// Suspended state of QuestionDaoKt.deleteQuestions.
public final class DeleteQuestionsContinuation extends Gb.c_2 {

    public int count;

    public Iterator iterator;

    public Collection items;

    public Object result;

    public QuestionDao owner;

    public Collection pending;

    public int stateBits;

    public DeleteQuestionsContinuation(Gb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of stateBits is set, and the lower bits are kept. Every other argument
        // is null or 0.
        this.stateBits |= Integer.MIN_VALUE;
        return QuestionDaoKt.deleteQuestions(null, null, 0, this);
    }
}
