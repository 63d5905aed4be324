/*
 * Tracks one TreeNode, kept in parent, as the current target for a navigator position, and
 * forwards enter, prepare, exit and contains calls along that parent chain. updateParent decides
 * whether the current target still holds or a new one must be found, then reports the change; q0
 * and dispatchExit both drop the reference.
 */
package app.tree

import app.achievements.DropTargets
import app.achievements.EventPositions
import app.support.ActivityNavigator
import app.visitors.ChildSearch
import kotlin.jvm.internal.B_2
import Y0.n_2
import x1.q0_2
import x1.m_2

class TreeNode :
    n_2(),
    q0_2,
    m_2 {

    var parent: TreeNode? = null

    override fun o(): Any = TreeNodeKey.KEY

    override fun q0() {
        parent = null
    }

    fun updateParent(navigator: ActivityNavigator) {
        val previousParent = parent
        // Keep the current node while it still matches, otherwise search the descendants.
        val resolvedParent =
            if (previousParent != null && DropTargets.contains(previousParent, EventPositions.positionOf(navigator))) {
                previousParent
            } else {
                // When b.k0 is false no search runs, so the result is null and an existing parent
                // receives an exit.
                if (!b.k0) {
                    null
                } else {
                    val holder = B_2()
                    // ChildSearch leaves the node it finds in the B_2 holder, which is read back
                    // as a nullable TreeNode.
                    x1.f_2.z(this, ChildSearch(holder, 6, this, navigator))
                    holder.b as TreeNode?
                }
            }

        // Four outcomes: none to one enters the new node; one to none exits the old; a switch
        // enters the new node before exiting the old; no change recurses into the same node.
        if (resolvedParent != null && previousParent == null) {
            DropTargets.enter(resolvedParent, navigator)
        } else if (resolvedParent == null && previousParent != null) {
            previousParent.dispatchExit(navigator)
        } else if (resolvedParent != previousParent) {
            if (resolvedParent != null) {
                DropTargets.enter(resolvedParent, navigator)
            }
            if (previousParent != null) {
                previousParent.dispatchExit(navigator)
            }
        } else {
            // Recursion lets the retained node refresh its own target for the same position,
            // ending at a node whose parent is null.
            resolvedParent?.updateParent(navigator)
        }

        // Assigned last, so during the enter and exit calls above this.parent still refers to the
        // previous node.
        parent = resolvedParent
    }

    fun dispatchEnter(navigator: ActivityNavigator) {
        val p = parent
        p?.dispatchEnter(navigator)
    }

    fun containsChild(navigator: ActivityNavigator): Boolean {
        val p = parent
        return p?.containsChild(navigator) ?: false
    }

    fun dispatchPrepare(navigator: ActivityNavigator) {
        val p = parent
        p?.dispatchPrepare(navigator)
    }

    fun dispatchExit(navigator: ActivityNavigator) {
        val p = parent
        p?.dispatchExit(navigator)
        // Exit travels down the chain first; clearing the link afterwards makes later forwards on
        // this node do nothing.
        parent = null
    }
}
