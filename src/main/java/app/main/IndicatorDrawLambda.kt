/*
 * Draws the content, then passes the color, a 5 dp radius and a shifted center to c0_2.j.
 */
package app.main

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.c0_2
import app.ui2.DialogLogger

class IndicatorDrawLambda(
    private val color: Long
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        p1.drawContent()
        val radius = with(p1) { 5.dp.toPx() }
        // Dot is drawn up and to the right of the content's center
        val f = with(p1) { DialogLogger.offset(64.dp.toPx() * 0.45f, 32.dp.toPx() * -0.45f - 6.dp.toPx()) }
        // The shift is (28.8 dp, -20.4 dp): 64 × 0.45 across and -(32 × 0.45) - 6 vertically.
        val center = p1.center + f
        c0_2.j(p1, color, radius, center, null, 120)
    }
}
