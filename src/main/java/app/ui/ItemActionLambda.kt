/*
 * Captures one item together with its context, scope, radius and callbacks, so that invoking it
 * runs rotateMapV2 on that item with exactly those values.
 */
package app.ui

import android.content.Context
import app.components.rotateMapV2
import app.model.ItemModel
import kotlinx.coroutines.CoroutineScope

class ItemActionLambda(
    val item: ItemModel,
    val context: Context,
    val dataSource: CoroutineScope,
    val holeRadius: Int,
    val callback: () -> Unit,
    val openUrl: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        item.rotateMapV2(context, dataSource, holeRadius, callback, openUrl)
    }
}
