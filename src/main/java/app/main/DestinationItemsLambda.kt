/*
 * Emits one navigation entry per TopLevelDestination inside a composition, in one of two modes
 * fixed at construction. The caller invokes it with a receiver, the composer and change flags;
 * TheoryApp uses mode 0 inside NavigationBar. When the flags show nothing changed and the composer
 * is skipping, all work is skipped. Otherwise, for each destination it checks the current entry's
 * hierarchy, picks IndicatorColorModifier for selected ones and remembers a click action. It then
 * hands these to S_2.h or S_2.l along with composable lambdas built from TeacherEntity and
 * NavItemLabel.
 */
package app.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.navigation2.TopLevelDestination
import app.ui2.DestinationMatchKt
import app.ui2.ComposableLambdaFactory
import com.google.android.gms.internal.measurement.S_2

// mode 0 emits navigation bar items, mode 1 emits navigation rail items
class DestinationItemsLambda private constructor(
    private val mode: Int,
    private val destinations: List<TopLevelDestination>,
    private val currentEntry: NavDestination?,
    private val selectedDestinations: Set<TopLevelDestination>,
    private val onNavigate: (TopLevelDestination) -> Unit
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * This constructor takes the current entry before the selected set and gives mode 1. The next
     * one takes the same types in the other order and gives mode 0, so swapping those two
     * arguments switches the mode.
     */
    constructor(
        destinations: List<TopLevelDestination>,
        currentEntry: NavDestination?,
        selectedDestinations: Set<TopLevelDestination>,
        onNavigate: (TopLevelDestination) -> Unit
    ) : this(1, destinations, currentEntry, selectedDestinations, onNavigate)

    constructor(
        destinations: List<TopLevelDestination>,
        selectedDestinations: Set<TopLevelDestination>,
        currentEntry: NavDestination?,
        onNavigate: (TopLevelDestination) -> Unit
    ) : this(0, destinations, currentEntry, selectedDestinations, onNavigate)

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        if (mode != 0) {
            // The masked flags together with composer.skipping let an unchanged call keep its
            // previous output.
            if ((p3 and 0x11) == 16 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                destinations.forEach { top ->
                    val hasRoute = DestinationMatchKt.isInHierarchy(currentEntry, top)
                    val isSelected = selectedDestinations.contains(top)
                    val modifier = if (isSelected) S_2.s(Modifier, IndicatorColorModifier) else Modifier
                    // Each item's click action is remembered in its own replace group. It is
                    // rebuilt only when onNavigate or the destination changed, or when nothing was
                    // stored yet; otherwise the same instance is reused.
                    p2.startReplaceGroup(-1212905385)
                    val changed = p2.changed(onNavigate) or p2.changed(top)
                    var onClick = p2.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigateToDestinationAction(onNavigate, top, 1)
                        p2.updateRememberedValue(onClick)
                    }
                    p2.endReplaceGroup()
                    S_2.h(
                        hasRoute, onClick as () -> Unit, modifier, false, false,
                        ComposableLambdaFactory.lambda(-126885317, TeacherEntity(top, hasRoute, 1), p2),
                        ComposableLambdaFactory.lambda(-368582630, NavItemLabel(top, 1), p2),
                        p2, 1769472
                    )
                }
            }
        } else {
            // Mode 0 needs a RowScope receiver; any other p1 throws ClassCastException.
            val rowScope = p1 as RowScope
            var dirty = p3
            // If the incoming flags do not yet record whether rowScope changed, the composer is
            // asked and the answer goes into dirty. dirty then decides skipping and is passed on,
            // masked, to S_2.l; TheoryApp's 0 always triggers this check.
            if ((p3 and 6) == 0) {
                dirty = p3 or (if (p2.changed(rowScope)) 4 else 2)
            }
            if ((dirty and 0x13) == 18 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                destinations.forEach { top ->
                    val isSelected = selectedDestinations.contains(top)
                    val hasRoute = DestinationMatchKt.isInHierarchy(currentEntry, top)
                    val modifier = if (isSelected) S_2.s(Modifier, IndicatorColorModifier) else Modifier
                    p2.startReplaceGroup(947838442)
                    val changed = p2.changed(onNavigate) or p2.changed(top)
                    var onClick = p2.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = NavigateToDestinationAction(onNavigate, top, 0)
                        p2.updateRememberedValue(onClick)
                    }
                    p2.endReplaceGroup()
                    S_2.l(
                        rowScope, hasRoute, onClick as () -> Unit, modifier, false, false,
                        ComposableLambdaFactory.lambda(73153464, TeacherEntity(top, hasRoute, 0), p2),
                        ComposableLambdaFactory.lambda(-168543849, NavItemLabel(top, 0), p2),
                        p2, dirty and 0xe or 0xd80000
                    )
                }
            }
        }
    }
}
