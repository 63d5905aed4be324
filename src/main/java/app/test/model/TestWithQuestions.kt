package app.test.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Aggregate model combining a test session with all associated questions.
 *
 * Questions are grouped by code so that each code appears only once, and sorted by
 * question code.
 *
 * @property test The [LocalTest] containing test metadata (configuration, mode, statistics, timing).
 * @property questionsInternal Raw list of [TestQuestion] records potentially containing duplicate codes.
 */
data class TestWithQuestions(
    @Embedded val test: LocalTest,
    @Relation(
        parentColumn = "id",
        entityColumn = "testId"
    )
    val questionsInternal: List<TestQuestion>
) {
    /**
     * Deduplicated and sorted list of questions.
     *
     * Processing steps:
     * 1. Groups questions by code
     * 2. Selects one entry of each code as the representative
     * 3. Sorts the deduplicated list by question code
     */
    val questions = questionsInternal.groupBy { it.code }.map { entry ->
        entry.value.minByOrNull { it.code } ?: entry.value.first()
    }.sortedBy { it.code }
}
