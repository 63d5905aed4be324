package app.test.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a single question within a test session, including user answers and scoring.
 *
 * Tracks the user's response to a specific question, whether their answer was correct,
 * points earned for that question, and references the parent test session.
 *
 * @property code Unique question identifier.
 * @property testId The reference to the [LocalTest] session this question belongs to.
 * @property correct Indicates whether the user's answer was correct, or null if not yet answered.
 * @property points The points earned for this question.
 * @property answers The user's selected answer(s).
 * @property id Database primary key for this test question record.
 */
@Entity(tableName = "testquestion")
data class TestQuestion(
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "testId") val testId: Int,
    @ColumnInfo(name = "correct") val correct: Boolean?,
    @ColumnInfo(name = "points") val points: Int,
    @ColumnInfo(name = "answers") val answers: List<@JvmSuppressWildcards Any>,
    @PrimaryKey(autoGenerate = true) val id: Long?
) {
    /** The argument order in which the local test DAO and the question selector build it. */
    constructor(testId: Int, points: Int, correct: Boolean?, id: Long?, code: String, answers: List<@JvmSuppressWildcards Any>) :
        this(code, testId, correct, points, answers, id)
}
