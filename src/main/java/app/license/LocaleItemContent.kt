/*
 * Draws one item in a lazy staggered grid of locales. It looks up the locale at the given index
 * and keeps one ColumnSizeUpdater built on the shared IntSize state. It passes that updater to a
 * modifier and draws a LocaleItem with onSelect. Kind 0 marks every item SELECTED, and any other
 * kind marks it AVAILABLE.
 */
package app.license

import L0.f0_2
import L0.p_2
import app.model.ButtonGroup
import java.util.Locale
import kotlin.jvm.internal.Lambda
import n0.g_2
import L0.*

class LocaleItemContent(
    private val locales: List<Locale>,
    private val onSelect: (Locale) -> Unit,
    private val state: f0_2<androidx.compose.ui.unit.IntSize>,
    private val kind: Int,
) : Lambda<Unit>(4), Function4<g_2, Int, p_2, Int, Unit> {
    override operator fun invoke(itemsIndexed: g_2, index: Int, composer: p_2, flags: Int) {
        var bitmask = flags
        // When the low two bits of flags are unset, they are filled from composer.f on the item
        // scope: 4 if it returns true, else 2.
        if ((bitmask and 6) == 0) {
            bitmask = bitmask or if (composer.f(itemsIndexed)) 4 else 2
        }
        // Bits 0x30 are filled the same way from composer.d on the index: 32 or 16.
        if ((bitmask and 0x30) == 0) {
            bitmask = bitmask or if (composer.d(index)) 32 else 16
        }
        // Neither argument changed and the composer is skipping: skip this item.
        if ((bitmask and 0x93) == 0x92) {
            // Example: flags 0x80 with both checks false gives 0x92, so skipping is possible.
            // Flags 0 gives only 0x12, so the item always draws.
            if (composer.x()) {
                composer.L()
                return
            }
        }
        if (L0.r_2.O()) {
            L0.r_2.f0(
                "androidx.compose.foundation.lazy.staggeredgrid.items.<anonymous> (LazyStaggeredGridDsl.kt:345)",
            )
        }
        // The index must lie within locales, or get throws IndexOutOfBoundsException.
        val locale = locales[index]
        when (kind) {
            0 -> {
                composer.R(1059930831)
                composer.R(-1074185049)
                // A new updater is built only when the composer returns the L0.l_2.a sentinel; it
                // is then handed to b0.
                var remembered = composer.G()
                if (remembered === L0.l_2.a) {
                    remembered = ColumnSizeUpdater(state)
                    composer.b0(remembered)
                }
                composer.p(false)
                val it = remembered as (Any?) -> Unit
                val modifier = androidx.compose.ui.layout.a_2.d(Y0.l_2.b, it)
                LocaleItem(locale, ButtonGroup.SELECTED, modifier, onSelect, composer, 432)
            }
            else -> {
                composer.R(1060465550)
                composer.R(-1074167801)
                var remembered = composer.G()
                if (remembered === L0.l_2.a) {
                    remembered = ColumnSizeUpdater(state)
                    composer.b0(remembered)
                }
                composer.p(false)
                val it = remembered as (Any?) -> Unit
                val modifier = androidx.compose.ui.layout.a_2.d(Y0.l_2.b, it)
                LocaleItem(locale, ButtonGroup.AVAILABLE, modifier, onSelect, composer, 432)
            }
        }
        composer.p(false)
        if (L0.r_2.O()) {
            L0.r_2.e0()
        }
    }
}
