/*
 * Bundles several composable bodies into one class, where kind selects the body that invoke runs
 * and primary and secondary hold that body's untyped inputs. Kind 0 shows a trophy badge for a
 * date the predicate accepts. Kind 1 shows a destination screen with a remembered navigation
 * action. Kind 2 lists achievement statistics, kind 3 builds a remembered click action for a text
 * item, and any other kind lays out a padded row. The remember branches keep their object in the
 * composer's slot table and rebuild it only when an input changes.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.achievements.ui.AchievementComponents
import app.actions.NavigateAction
import app.actions.RowItemsContent
import app.callbacks.ClickAction
import app.icons.AppIcons
import app.models.RowActions
import app.models.RowModel
import app.routes.Destination
import app.screens.DestinationScreen
import app.learn.cards.Dimens
import java.time.LocalDate
import java.util.ArrayList
import androidx.navigation.NavController

class CalendarCardContent : Function3<Any?, Composer, Int, Unit> {

    /**
     * Each branch of invoke casts primary and secondary to its own types, so a kind paired with
     * the wrong values fails with a ClassCastException during composition.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fixes kind at 2, so invoke reads secondary as the statistics list and primary as the group
     * click handler.
     */
    constructor(statistics: ArrayList<Statistic>, onClick: (AchievementGroup) -> Unit) {
        kind = 2
        secondary = statistics
        primary = onClick
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked changed flags equal 16 and the composer reports skipping, the
                // group is skipped. Otherwise the predicate in primary decides, for the date in
                // secondary, whether the badge is drawn.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((primary as (LocalDate) -> Boolean)(secondary as LocalDate)) {
                    PlaceholderComponents.trophyBadge(AppIcons.trophy, PlaceholderComponents.calendarColors(composer).accent, composer, 0)
                }
            }
            1 -> {
                composer.startReplaceGroup(-1813959564)
                val navController = primary as NavController
                // changedInstance compares the controller by identity and changed compares the
                // destination by equality. A change in either one, or an empty slot on first
                // composition, rebuilds the NavigateAction.
                val invalid = composer.changedInstance(navController)
                val destination = secondary as Destination
                val changedAny = invalid or composer.changed(destination)
                var action = composer.rememberedValue()
                if (changedAny || action === Composer.Empty) {
                    action = NavigateAction(navController, destination, 1)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // Passing the remembered action keeps its identity stable across recompositions as
                // long as the controller and destination stay the same.
                DestinationScreen.content(action as (Any?, Any?) -> Any?, null, composer, 0)
            }
            2 -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AchievementComponents.achievementList(
                        secondary as ArrayList<Statistic>,
                        primary as (AchievementGroup) -> Unit,
                        composer,
                        0
                    )
                }
            }
            // This branch never checks the skip flags, so its body runs on every invocation.
            3 -> {
                val modifier = Modifier.padding(end = Dimens.itemSpacing)
                composer.startReplaceGroup(1124975107)
                val onSelect = primary as (String) -> Unit
                val invalid = composer.changed(onSelect)
                val text = secondary as String
                val changedAny = invalid or composer.changed(text)
                var onClick = composer.rememberedValue()
                // The click action is rebuilt only when onSelect or the text has changed, or when
                // the slot is still empty.
                if (changedAny || onClick === Composer.Empty) {
                    onClick = ClickAction(2, text, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                E0.l4_2.d(onClick as () -> Unit, modifier, false, null, null, null, composer, 1572864)
            }
            else -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(bottom = Dimens.itemSpacing)
                    val horizontal = Dimens.horizontalPadding
                    val vertical = 0.dp
                    // The four-argument PaddingValues takes start, top, end and bottom, so this
                    // gives horizontal padding on both sides and none vertically.
                    val contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical)
                    val arrangement = j0.n_2.f
                    composer.startReplaceGroup(-1931094219)
                    val model = primary as RowModel
                    val invalid = composer.changedInstance(model)
                    val actions = secondary as RowActions
                    // Both inputs are compared by identity, so a new model or actions object with
                    // equal contents still rebuilds the row content.
                    val changedAny = invalid or composer.changedInstance(actions)
                    var rowContent = composer.rememberedValue()
                    if (changedAny || rowContent === Composer.Empty) {
                        rowContent = RowItemsContent(model, 6, actions)
                        composer.updateRememberedValue(rowContent)
                    }
                    composer.endReplaceGroup()
                    // The remembered row content goes in as the lambda argument, together with the
                    // padding and arrangement prepared above.
                    Wa.a_2.c(modifier, null, contentPadding, false, arrangement, null, null, false, rowContent as (Any?) -> Unit, composer, 24576, 234)
                }
            }
        }
    }
}
