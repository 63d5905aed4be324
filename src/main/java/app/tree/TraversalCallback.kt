/*
 * Serves as a traversal visitor with two behaviours chosen by constructor: the three-argument form
 * skips subtrees of nodes whose k0 is false, and the holder-only form cancels the traversal at the
 * first h_2 with r0 set.
 */
package app.tree

import app.support.ActivityNavigator
import kotlin.jvm.internal.x_2
import app.pointer.timeout.h_2
import x1.p0_2

class TraversalCallback private constructor(
    val caseIndex: Int,
    val holder: x_2
) : (Any?) -> Any? {

    /**
     * The navigator and node are accepted but not stored; only the holder is kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(navigator: ActivityNavigator, node: TreeNode, holder: x_2) : this(0, holder)

    constructor(holder: x_2) : this(1, holder)

    override fun invoke(obj: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val node = obj as TreeNode
                if (!node.k0) {
                    return p0_2.SkipSubtreeAndContinueTraversal
                }
                holder.b = holder.b
                p0_2.ContinueTraversal
            }
            else -> {
                val h = obj as h_2
                if (h.r0) {
                    // Writing false before cancelling leaves the caller's holder reporting that a
                    // match stopped the walk.
                    holder.b = false
                    p0_2.CancelTraversal
                } else {
                    p0_2.ContinueTraversal
                }
            }
        }
    }
}
