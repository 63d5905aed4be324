/*
 * Supplies a new array of nulls sized to the flow count, with the element type picked by kind. The
 * flows' values are never read.
 */
package app.flow2

import app.test.model.CategoryStatistic
import app.test.model.FusedCategory
import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(
    private val elements: kotlin.Array<Flow<*>>,
    private val kind: Int
) : () -> kotlin.Array<*> {

    override fun invoke(): kotlin.Array<*> {
        val size = elements.size

        // Kinds 1 and 3 build the same array type. Any other value, including negatives, falls to
        // the last branch. For example, three flows with kind 2 give three nulls.
        return when (kind) {
            0 -> arrayOfNulls<FusedCategory>(size)
            1 -> arrayOfNulls<List<*>>(size)
            2 -> arrayOfNulls<List<CategoryStatistic>>(size)
            3 -> arrayOfNulls<List<*>>(size)
            else -> arrayOfNulls<CategoryStatistic>(size)
        }
    }
}
