/*
 * Bundles a LocalTest with its fused and local test questions, answers, SetConfig and an optional
 * CategoryHl.
 */
package app.test.model

import app.data.model.CategoryHl
import app.data.model.SetConfig

data class FusedTest(
    val questions: List<FusedQuestion>,
    val test: LocalTest,
    val config: SetConfig,
    val testQuestions: List<LocalTestQuestion>,
    val answers: List<LocalAnswer>,
    val category: CategoryHl?
) {

}
