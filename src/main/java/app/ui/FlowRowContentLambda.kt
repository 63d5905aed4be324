/*
 * Emits one NiaTextButton for each ItemModel in items. Each button is labelled through
 * ComposableContentLambda kind 0 and clicks through an ItemActionLambda built from the same
 * captured values. The click action is kept between runs and rebuilt only when a check on a
 * captured input returns true or no action is held yet.
 */
package app.ui

import android.content.Context
import app.designsystem.NiaTextButton
import app.model.ItemModel
import kotlinx.coroutines.CoroutineScope
import L0.*

class FlowRowContentLambda(
    val items: List<ItemModel>,
    val context: Context,
    val dataSource: CoroutineScope,
    val holeRadius: Int,
    val callback: () -> Unit,
    val openUrl: (Any?) -> Unit,
) : (j0.W_2, L0.p_2, Int) -> Unit {
    override fun invoke(p1: j0.W_2, p2: L0.p_2, p3: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p3 and 0x11) == 16 && p2.x()) {
            app.inputmethod.L()
        } else {
            items.map { item ->
                app.inputmethod.R(-2105658830)
                // All six checks are joined with the non-short-circuit or, so each one runs even
                // after an earlier one returns true.
                val invalid = p2.f(item) or p2.h(context) or p2.h(dataSource) or p2.d(holeRadius) or
                    p2.f(callback) or p2.f(openUrl)
                var onClick = app.inputmethod.G()
                // A new ItemActionLambda is created and passed to p2.b0 only when a check is true
                // or G() returned L0.l_2.a; otherwise the earlier one is reused.
                if (invalid || onClick === L0.l_2.a) {
                    val action = ItemActionLambda(item, context, dataSource, holeRadius, callback, openUrl)
                    p2.b0(action)
                    onClick = action
                }
                p2.p(false)
                NiaTextButton(onClick as () -> Unit, null, false, null, T0.g_2.b(701326589, ComposableContentLambda(item, 0), p2), p2, 24576, 14)
            }
        }
    }
}
