/*
 * Restart callback that calls PlaceholderComponents.calendarIcon again with the captured icon and
 * time. It builds the changed mask from the captured bits with the low bit forced on.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Restart lambda for [PlaceholderComponents.calendarIcon].
 */
class IconLambda(
    private val icon: ImageVector,
    private val timeMillis: Long,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlaceholderComponents.calendarIcon(icon, timeMillis, composer, updateChangedFlags(changedBits or 1))
    }
}
