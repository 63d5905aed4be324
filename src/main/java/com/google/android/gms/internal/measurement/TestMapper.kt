/*
 * Converts stored test rows into app models field by field. A test's statistic is rebuilt as a
 * TestStatistic, and a question's answers go through the same answer-pair conversion that callers
 * also use on its own.
 */
package com.google.android.gms.internal.measurement

import app.model.AnswerPair
import app.model.LocalTest
import app.model.TestQuestion
import app.model.TestStatistic
import app.test.model.AnswerPair as AnswerPairEntity
import app.test.model.LocalTest as LocalTestEntity
import app.test.model.TestQuestion as TestQuestionEntity

/** Maps the local database's tests, their questions and the chosen answers to the app's models. */
object TestMapper {
    /**
     * The entity's state goes to the model's _state parameter; the other fields keep their names.
     */
    fun mapLocalTest(entity: LocalTestEntity): LocalTest = LocalTest(
        _state = entity.state,
        mode = entity.mode,
        config = entity.config,
        category = entity.category,
        sequence = entity.sequence,
        created = entity.created,
        started = entity.started,
        finished = entity.finished,
        position = entity.position,
        statistic = entity.statistic.let {
            // Built by position, so the argument order must match TestStatistic's constructor.
            TestStatistic(it.percent, it.points, it.wrong, it.correct, it.score, it.level)
        },
        synced = entity.synced,
        id = entity.id,
    )

    /**
     * correct and id become isCorrect and questionId; each answer is cast to the answer entity
     * first, so any other element type throws ClassCastException.
     */
    fun mapTestQuestion(entity: TestQuestionEntity): TestQuestion = TestQuestion(
        testId = entity.testId,
        points = entity.points,
        isCorrect = entity.correct,
        questionId = entity.id,
        code = entity.code,
        _answers = entity.answers.map { mapAnswerPair(it as AnswerPairEntity) },
    )

    fun mapAnswerPair(entity: AnswerPairEntity): AnswerPair = AnswerPair(entity.code, entity.switch, entity.number)
}
