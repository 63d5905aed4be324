/*
 * Supplies the settings grid's building blocks: header and button texts, headers, a set's card,
 * the unlock button, an entry to the language cell that takes a composer, the card sizes, the
 * closing footer, and names for alignments and colours. The text constants hold resource ids,
 * which become strings where ComposableSlot composes them. A set's card stacks its title, its
 * optional licence line and, for a locked set, an unlock button aligned to the end. Dimens and
 * PurchaseCheck are single instances reached through INSTANCE.
 */
package app.license

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.ButtonGroup
import app.strings.AppStrings
import java.util.Locale

// The texts of the settings grid's composable singletons (ComposableSlot): the languages' and
// additional languages' headers and the unlock button of a locked card.
val fullLinePrimaryText: Int = AppStrings.core_data_settings_subtitle_languages
/**
 * Resource id of the additional languages' header.
 */
val fullLineSecondaryText: Int = AppStrings.core_data_settings_subtitle_additionallanguages
/**
 * Resource id of the unlock button's label, which SettingsButton shows through ComposableSlot.
 */
val textButtonText: Int = AppStrings.core_data_purchase_btn_unlock

/** The label before a licence's date on its card. */
val purchaseLabel: Int = AppStrings.core_data_purchase_time

/** The header of the languages to choose. */
val availableHeader: @Composable () -> Unit = { ComposableSlot.fullLineSlotPrimary() }

/** The header of the additional languages. */
val additionalHeader: @Composable () -> Unit = { ComposableSlot.fullLineSlotSecondary() }

/** A header of the settings grid, over its whole row. */
@Composable
fun SettingsSlotFullLine(text: String) = Text(
    text = text,
    style = MaterialTheme.typography.titleMedium,
    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
)

/**
 * A content set's code in [color] with [supportText] (its licence) under it; with [onClick] (a
 * locked set) an unlock button.
 */
@Composable
fun SettingsItem(title: String, supportText: String?, color: Color, onClick: (() -> Unit)?) {
    // The Column places the title, licence line and button from top to bottom. Both texts take the
    // same colour, so a set's card is tinted as a whole.
    Column {
        Text(title, style = MaterialTheme.typography.labelLarge, color = color)
        // A null supportText leaves the line out; no empty row is kept.
        if (supportText != null) Text(supportText, style = MaterialTheme.typography.bodySmall, color = color)
        // align(Alignment.End) comes from the Column's scope and puts the button at the card's end
        // edge. Without onClick no button is drawn.
        if (onClick != null) SettingsButton(Modifier.align(Alignment.End), onClick)
    }
}

/** The unlock button of a locked set or group. */
@Composable
fun SettingsButton(modifier: Modifier, onClick: () -> Unit) =
    TextButton(onClick = onClick, modifier = modifier) { ComposableSlot.textButtonSlot() }

/** The language cell as composer-level code calls it, with an explicit composer. */
@JvmName("LocaleItemComposer")
fun LocaleItem(locale: Locale, status: ButtonGroup, modifier: Modifier, onSelect: (Locale) -> Unit, composer: Composer, changed: Int) {
    // The composable overload is wrapped in a lambda with no parameters, which captures the cell's
    // arguments.
    val content: @Composable () -> Unit = { LocaleItem(locale, status, modifier, onSelect) }
    // The cast lets that lambda run with the composer and change flags handed in, so callers
    // holding only a composer can still draw the cell.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A grid item lambda in compiled form (scope, index, composer, change flags), called from a grid item. */
@Composable
internal operator fun Function4<LazyGridItemScope, Int, Composer, Int, Any?>.invoke(scope: LazyGridItemScope, index: Int) {
    // currentComposer and zero change flags are supplied, so the four-argument lambda runs in the
    // calling item's composition.
    invoke(scope, index, currentComposer, 0)
}

/** The sizes of the settings' cards. */
class Dimens private constructor() {
    /** The space between and around the cards of a locked group. */
    fun getPadding(): Dp = 8.dp

    /** A card's width before the grid's column is measured. */
    fun getItemWidth(): Dp = 160.dp

    companion object {
        @JvmField val INSTANCE = Dimens()
    }
}

/** What closes the settings grid. */
class PurchaseCheck private constructor() {
    /** The space under the last item, above the system bars. */
    fun addFooter(scope: LazyGridScope) =
        scope.item(key = "bottomSpacer", span = { GridItemSpan(maxLineSpan) }) {
            // The spacer's height is the bottom inset of the safe-drawing area, so the last card
            // can scroll above the system bars. The key bottomSpacer must be unique in the grid,
            // so addFooter may be called only once per grid.
            Spacer(Modifier.fillMaxWidth().windowInsetsBottomHeight(WindowInsets.safeDrawing))
        }

    companion object {
        /**
         * A single instance, as with Dimens.
         */
        @JvmField val INSTANCE = PurchaseCheck()
    }
}

// The horizontal alignments that the locked group's card names by their shrunk names.
internal val Alignment.Companion.k0: Alignment.Horizontal get() = Y0.b_2.k0
internal val Alignment.Companion.q0: Alignment.Horizontal get() = Y0.b_2.q0

// The colour scheme's colours that a set's card names by their shrunk names (in declaration order,
// as E0 names them).
internal val androidx.compose.material3.ColorScheme.d: Color get() = onPrimaryContainer
/**
 * Each letter names one scheme colour: d is onPrimaryContainer, s is onSurfaceVariant and w is
 * error. Each follows whichever ColorScheme it is read from.
 */
internal val androidx.compose.material3.ColorScheme.s: Color get() = onSurfaceVariant
internal val androidx.compose.material3.ColorScheme.w: Color get() = error

/** The flavour's preferences, which the settings read through the proxy: its own settings. */
internal fun app.config.SettingsProxy.getPreferences(): app.config.AppSettings = this
