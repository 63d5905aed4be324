/*
 * Builds a FusedQuestion from four inputs delivered through a five-argument suspend function whose
 * fifth argument is the continuation. Each invoke call makes a fresh instance holding that call's
 * inputs and runs it at once. invokeSuspend then maps the question and category entities and picks
 * the answer state based on whether a test question is present.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import app.model.CategoryHl;
import app.model.QuestionHl;
import app.model.AnswerState;
import app.model.FusedQuestion;
import app.model.LocalQuestion;
import app.test.model.TestQuestion;
import com.google.android.gms.internal.measurement.QuestionStateMapper;
import coroutine2.SuspendLambda;
import kotlin.Unit;
import room.EntityMapper;
import app.ui2.CursorReader;
import util.ResultKt;
import logging.AppLog;

import java.io.Serializable;

public final class QuestionSuspend extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public QuestionHl category;
    public CategoryHl categoryItem;
    public LocalQuestion profile;
    public TestQuestion state;
    public final String questionCode;

    public QuestionSuspend(String code, Continuation continuation) {
        super(5, continuation);
        this.questionCode = code;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object seq) {
        // A new instance per call keeps separate calls' inputs apart. The arguments arrive in the
        // order test question, local question, question, category.
        QuestionSuspend rv = new QuestionSuspend(this.questionCode, (Continuation) seq);
        rv.state = (TestQuestion) p1;
        rv.profile = (LocalQuestion) p2;
        rv.category = (QuestionHl) p3;
        rv.categoryItem = (CategoryHl) p4;

        return rv.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any mapping starts.
        ResultKt.throwOnFailure(result);
        TestQuestion testState = this.state;
        LocalQuestion localSetting = this.profile;
        QuestionHl qHl = this.category;
        CategoryHl catEntity = this.categoryItem;

        // A missing category is logged and left as null in the result rather than stopping the
        // build.
        if (catEntity == null) {
            AppLog.logger.warn("Category is null for questionCode: " + this.questionCode);
        }

        // Without a test question the state is AnswerState.IDLE. Otherwise it comes from the test
        // question and the local question's sequence, so profile must be non-null whenever state
        // is.
        return testState == null ?
                new FusedQuestion(
                        EntityMapper.toQuestionHl(qHl),
                        catEntity != null ? EntityMapper.toCategory(catEntity) : null,
                        AnswerState.IDLE
                ) :
                new FusedQuestion(
                        EntityMapper.toQuestionHl(qHl),
                        catEntity != null ? EntityMapper.toCategory(catEntity) : null,
                        CursorReader.Companion.evaluateState(QuestionStateMapper.fromTestQuestion(testState), localSetting.getSequence())
                );
    }
}
