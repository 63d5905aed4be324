/*
 * Acts as a four-argument function that renders one of three screens, chosen by kind: 0 shows
 * QuizScreen, 1 shows QuizResultsScreen, and any other value shows SettingsScreen. The stored
 * action fields are untyped and are cast to the callback types the chosen branch needs, so a
 * caller must supply matching types or invoke fails with a ClassCastException. Only the third
 * argument is read; each branch casts it to p_2 and passes it on.
 */
package app.navigation3

import app.achievements.QuizScreen
import app.week.ComposeLambda
import app.quiz.results.QuizResultsScreen
import app.license.DialogNavigationAction
import app.license.SettingsScreen
import app.navigation.RouteClickHandler
import app.navigation2.PopBackStackAction
import app.navigation2.PopBackStackReference
import L0.l_2
import L0.p_2
import L0.*

class NavGraphBuilderLambda(
    val source: Function<*>,
    val primaryAction: () -> Any?,
    val secondaryAction: Function<*>,
    val tertiaryAction: Function<*>,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    // This constructor fixes kind to 2, so its instances always take the SettingsScreen branch;
    // note its parameter order differs from the primary constructor's.
    constructor(
        source: (Any?, Any?) -> Any?,
        tertiaryAction: (Any?, Any?, Any?) -> Any?,
        primaryAction: PopBackStackAction,
        secondaryAction: DialogNavigationAction
    ) : this(source, primaryAction, secondaryAction, tertiaryAction, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as p_2
                // In branch 0, primaryAction is cast to DialogNavigationAction, while branch 1
                // calls it as a plain function, so one instance's fields only suit its own kind.
                val secondary = secondaryAction as DialogNavigationAction
                compose(composer) {
                    QuizScreen(
                        navAction = { (source as ComposeLambda).invoke(null) },
                        dialogAction = primaryAction as DialogNavigationAction,
                        secondDialogAction = secondary,
                        onShowSnackbar = tertiaryAction as suspend (String, String?) -> Boolean,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p3 as p_2
                // The review callback receives a Long directly, matching the string-to-Long
                // conversion done by NavigateLambda.
                val secondary = secondaryAction as (Long) -> Unit
                val tertiary = tertiaryAction as DialogNavigationAction
                compose(composer) {
                    QuizResultsScreen(
                        onClose = source as PopBackStackReference,
                        navigateToDialogs = { primaryAction() },
                        onNavigateToReviewTest = secondary,
                        onOpenPaywall = { tertiary() },
                    )
                }
                return Unit
            }
            else -> {
                val composer = p3 as p_2
                composer.R(2110372218)
                val clickSource = source as (appbar.AppBarActionState, String) -> Unit
                val changed = composer.f(clickSource)
                var remembered = composer.G()
                // A new RouteClickHandler is built and passed to b0 only when f reports a change
                // or G returns l_2.a; otherwise the value G returned is reused as the click
                // handler.
                if (changed || remembered == l_2.a) {
                    remembered = RouteClickHandler(clickSource, 0)
                    composer.b0(remembered)
                }
                val onClick = remembered as (Any?) -> Any?
                composer.p(false)
                val primary = primaryAction as PopBackStackAction
                val secondary = secondaryAction as DialogNavigationAction
                // Arguments here are positional, so their order must follow SettingsScreen's
                // parameter list exactly.
                SettingsScreen(
                    null,
                    null,
                    onClick,
                    tertiaryAction as (Any?, Any?, Any?) -> Any?,
                    primary,
                    secondary,
                    composer,
                    0
                )
                return Unit
            }
        }
    }
}
