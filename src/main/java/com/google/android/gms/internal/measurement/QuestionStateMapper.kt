/*
 * A static entry point for Java callers that hands the question conversion to TestMapper.
 */
package com.google.android.gms.internal.measurement

/** A test question's row as the app's test question, which a question's answer state is read from. */
object QuestionStateMapper {
    @JvmStatic
    fun fromTestQuestion(entity: app.test.model.TestQuestion): app.model.TestQuestion = TestMapper.mapTestQuestion(entity)
}
