/*
 * Suspension state for QuestionSyncRepository.saveQuestions, with a tempValue field for the pause.
 * invokeSuspend saves the resumed result, marks label's sign bit as a resume, and re-enters
 * saveQuestions.
 */
package app.flow2;

import coroutine2.ContinuationImpl;

public final class SaveQuestionsContinuation extends ContinuationImpl {
    public final QuestionSyncRepository outer;
    public Object tempValue;
    public Object result;
    public int label;

    public SaveQuestionsContinuation(QuestionSyncRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveQuestions(null, this);
    }
}
