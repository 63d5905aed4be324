/*
 * Adapts an untyped one-argument block into a DrawScope lambda, and whatever the block returns is
 * dropped.
 */
package cache

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A draw block handed on as a DrawScope lambda: runs [block] with the scope. */
class DrawHandler(private val kind: Int, private val block: (Any?) -> Any?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        block(scope)
    }
}
