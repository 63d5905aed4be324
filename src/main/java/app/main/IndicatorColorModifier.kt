/*
 * Adds a drawing in the highlight color over a modifier's content, with the color read from the
 * color scheme during composition. The color comes from ColorSchemeLocal. The IndicatorDrawLambda
 * is remembered keyed on that color, so it is rebuilt only when the color changes.
 */
package app.main

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.ui.material.ColorSchemeHolder
import androidx.ui.material.ColorSchemeLocal

object IndicatorColorModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Both groups are closed before returning; unbalanced start and end calls would corrupt
        // the composition.
        composer.startReplaceGroup(-1817776815)
        val colorSchemeHolder: ColorSchemeHolder = composer.consume(ColorSchemeLocal)
        val color = colorSchemeHolder.highlightColor
        composer.startReplaceGroup(-1060672085)
        val colorChanged = composer.changed(color)
        var drawLambda = composer.rememberedValue()
        if (colorChanged || drawLambda === Composer.Empty) {
            drawLambda = IndicatorDrawLambda(color)
            composer.updateRememberedValue(drawLambda)
        }
        composer.endReplaceGroup()
        val result = modifier.drawWithContent(drawLambda as (ContentDrawScope) -> Unit)
        composer.endReplaceGroup()
        return result
    }
}
