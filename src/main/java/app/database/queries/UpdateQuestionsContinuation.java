/*
 * Holds the count, index, iterator, collections, owner and last result of an updateQuestions call,
 * and re-enters that call with itself when resumed.
 */
package app.database.queries;

import java.util.Collection;
import java.util.Iterator;

import util.QuestionDaoKt;

// Suspended state of QuestionDaoKt.updateQuestions.
public final class UpdateQuestionsContinuation extends Gb.c_2 {

    public int count;

    public int index;

    public Iterator iterator;

    public Collection items;

    public QuestionDao owner;

    public Collection pending;

    public Object result;

    public int stateBits;

    public UpdateQuestionsContinuation(Gb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of stateBits is set. The call below passes null, null, 0 and 0
        // alongside this object.
        this.stateBits |= Integer.MIN_VALUE;
        return QuestionDaoKt.updateQuestions(null, null, 0, 0, this);
    }
}
