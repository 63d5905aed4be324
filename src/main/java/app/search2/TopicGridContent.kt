/*
 * Fills gridScope with search results. Variant 0 places question results one at a time under
 * TopicHeaderContent, and any other variant adds TeacherHeaderContent and then all teacher results
 * in one k0 call. Both variants end with a GridSpacing bottom spacer, even when results is empty.
 */
package app.search2

import T0.b_2
import achievements.ui.k0
import androidx.datastore.preferences.protobuf.c0_2
import app.grid.GridSpacing
import app.model.QuestionHl as QuestionItem
import app.questions.QuestionItemContent
import app.teachers.TeacherHeaderContent
import app.teachers.TeacherItemContent
import com.google.android.gms.internal.measurement.S_2
import n0.e_2

class TopicGridContent(
    private val results: List<*>,
    private val onResultClick: (Any?) -> Unit,
    private val query: String,
    private val onItemClick: (Any?) -> Unit,
    private val variant: Int
) : (Any?) -> Any? {

    override fun invoke(scopeArg: Any?): Any? {
        val gridScope = scopeArg as e_2
        when (variant) {
            0 -> {
                if (results.isNotEmpty()) {
                    c0_2.y(gridScope, null, null, n0.C_2.a, TopicHeaderContent, 3)
                    val size = results.size
                    for (i in 0 until size) {
                        // Each result must be a QuestionItem or the cast throws. Its key is
                        // "question-" plus the question id, so two results with the same id get
                        // the same key.
                        val item = results[i] as QuestionItem
                        val key = "question-" + item.question.id
                        val content = QuestionItemContent(item, onResultClick, query, onItemClick)
                        c0_2.y(gridScope, key, true, null, b_2(content, 1009419133, true), 4)
                    }
                }
                GridSpacing.bottomSpacer(gridScope)
            }
            else -> {
                if (results.isNotEmpty()) {
                    S_2.o(gridScope, TeacherHeaderContent)
                    val size = results.size
                    // ListItemGetter with variant 6 goes in as the third argument of k0. It reads
                    // results[index] and returns null.
                    val contentType = ListItemGetter(results, 6)
                    val content = TeacherItemContent(results, onResultClick, query, onItemClick)
                    gridScope.k0(size, null, contentType, null, b_2(content, -886456479, true))
                }
                GridSpacing.bottomSpacer(gridScope)
            }
        }
        return Unit
    }
}
