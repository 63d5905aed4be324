/*
 * Clears the parent of each visited node while b.k0 holds, and skips the subtree of any node where
 * it does not.
 */
package app.tree

import app.support.ActivityNavigator
import x1.p0_2

class DetachVisitor(
    @Suppress("UNUSED_PARAMETER") navigator: ActivityNavigator,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val node = obj as TreeNode
        if (!node.b.k0) {
            return p0_2.SkipSubtreeAndContinueTraversal
        }
        node.parent = null
        return p0_2.ContinueTraversal
    }
}
