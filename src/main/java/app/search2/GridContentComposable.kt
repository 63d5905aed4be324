/*
 * Chooses a result-list composable by variant: 0 draws TopicResults and any other value draws
 * TeacherResults. Both receive the same query, items and click callbacks.
 */
package app.search2

import L0.p_2
import L0.r_2
import app.results.TeacherResultList
import app.topics.TopicResultList
import L0.*

class GridContentComposable(
    private val query: String,
    private val items: List<*>,
    private val onResultClick: (Any?) -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val flags: Int,
    private val variant: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as p_2
                // flags or 1 always sets the lowest bit before the value reaches r_2.g0, so flags
                // 6 becomes 7 and flags 7 stays 7. changedArg is never read.
                TopicResultList.TopicResults(query, items, onResultClick, onItemClick, composer, r_2.g0(flags or 1))
            }
            else -> {
                val composer = composerArg as p_2
                TeacherResultList.TeacherResults(query, items, onResultClick, onItemClick, composer, r_2.g0(flags or 1))
            }
        }
        return Unit
    }
}
