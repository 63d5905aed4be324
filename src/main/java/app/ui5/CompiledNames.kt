/*
 * Gathers short-named adapters over library and app members for the adaptive UI: a debug log call,
 * a special-category lookup, get and set for an int state, the onboarding notification grant, and
 * read-only views of a three-pane scaffold's value. ThreePaneScaffoldValue.a maps every adapted
 * value other than Expanded to "Hidden".
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package app.ui5

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.db.tasks.LocaleParser
import app.model.CategoryKeys
import app.onboarding.ui.OnboardingViewModel

// Members under the shrunk names that this package's compiled bodies call them by.

/** Timber's debug log. */
internal fun Vc.c_2.Forest.f(message: String) = a(message)

/** The special category (learn coach, repetition, favourites, difficult questions) of a category code, null for any other. */
internal fun LocaleParser.parse(categoryCode: String?): CategoryKeys? = CategoryKeys.fromCode(categoryCode)

/** A click counter's value and its setter. */
internal fun MutableIntState.e(): Int = intValue
/**
 * Writing intValue notifies snapshot readers, so composables that read e() recompose.
 */
internal fun MutableIntState.f(value: Int) {
    intValue = value
}

/** Notifications are on once their permission is granted: the view model records the grant. */
internal fun OnboardingViewModel.setNotificationsEnabled(enabled: Boolean) = reportNotificationPermission(enabled)

/** The navigator's scaffold value as the state it is read from (the panes' expanded or hidden values). */
internal val ThreePaneScaffoldNavigator<*>.e: State<ThreePaneScaffoldValue>
    get() = object : State<ThreePaneScaffoldValue> {
        // Each read goes back to the navigator, so value follows the current scaffold value
        // instead of holding a copy; every access of e builds a new wrapper.
        override val value: ThreePaneScaffoldValue get() = scaffoldValue
    }

/** A pane's adapted value, as the compiled form holds it: "Expanded" or "Hidden". */
internal fun ThreePaneScaffoldValue.a(role: ThreePaneScaffoldRole): String =
    if (this[role] == PaneAdaptedValue.Expanded) "Expanded" else "Hidden"
