/*
 * Keeps the fields of a replaceQuestions call, including limit, index, flag and value, so that the
 * call can be entered again with this object.
 */
package app.database.queries;

import java.util.Collection;
import java.util.Iterator;

import util.QuestionDaoKt;

// Suspended state of QuestionDaoKt.replaceQuestions.
public final class ReplaceQuestionsContinuation extends Gb.c_2 {
    public int count;
    public Iterator iterator;
    public Collection items;
    public int limit;
    public QuestionDao owner;
    public Collection pending;
    public Object result;
    public int resultBits;
    public boolean flag;
    public int index;
    public Object value;

    public ReplaceQuestionsContinuation(Gb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of resultBits as they were. Every argument to
        // the call below is null, 0 or false, except this object.
        this.resultBits |= Integer.MIN_VALUE;
        return QuestionDaoKt.replaceQuestions(null, null, 0, 0, null, 0, null, false, this);
    }
}
