/*
 * Calls one screen composable chosen by kind, passing the composer and changedFlags with its
 * lowest bit set, through L0.r_2.g0. The six generic slots are cast to that screen's parameter
 * types, so one slot holds different types for different kinds, and a value of the wrong type
 * fails with ClassCastException when invoked.
 */
package app.main

import E0.X1_2
import app.lesson.TestViewModel
import app.license.ScreenState
import app.license.SettingsComposablesKt
import app.license.SettingsViewModel
import app.navigation2.DialogNavigationState
import app.navigation2.NavigationAction
import app.quiz.results.ResultViewModel
import app.quiz.results.ResultsScreensKt
import app.testui.TestScreenKt
import app.ui2.DestinationMatchKt
import L0.*
import androidx.compose.material3.SnackbarHostState

class ScreenContentLambda(val modifier: Any?, val host: Any?, val state: Any?, val callback: Any?, val extra: Any?, val onAction: Any?, val changedFlags: Int, val kind: Int) : Function2<L0.p_2, Int, Unit> {
    override fun invoke(p: L0.p_2, changed: Int) {
        // Kind 0 takes the snackbar state from state, the unread destination set from extra and a
        // no-argument callback from onAction.
        when (kind) { 0 -> {
        val snackbarHostState = state as SnackbarHostState
        val unreadDestinations = extra as Set<*>
        val onCreateTest = onAction as () -> Unit
        DestinationMatchKt.AppContent(modifier as ScreenViewModel?, host as X1_2?, snackbarHostState, callback as AppNavigator?, unreadDestinations, onCreateTest, p, L0.r_2.g0(changedFlags or 1))
        } 1 -> {
        Ka.i_2.c(modifier as Qa.e_2?, host as Sa.a_2?, state as Ka.J_2?, callback as Ka.M?, extra as Sa.l_2?, onAction as Sa.a_2?, p, L0.r_2.g0(changedFlags or 1))
        } 2 -> {
        val onShowSnackbar = onAction as Function3<*, *, *, *>
        TestScreenKt.TestScreen(modifier as Y0.o_2?, host as TestViewModel?, state as A5.a_2?, callback as ScreenState?, extra as ScreenState?, onShowSnackbar, p, L0.r_2.g0(changedFlags or 1))
        } 3 -> {
        ResultsScreensKt.ResultsScreen(modifier as Y0.o_2?, host as ResultViewModel?, state as DialogNavigationState?, callback as ScreenState?, extra as D1.l_2?, onAction as ScreenState?, p, L0.r_2.g0(changedFlags or 1))
        } else -> {
        val navigateToDialogs = callback as Function3<*, *, *, *>
        SettingsComposablesKt.SettingsScreen(modifier as Y0.o_2?, host as SettingsViewModel?, state as Function1<*, *>?, navigateToDialogs, extra as NavigationAction?, onAction as ScreenState?, p, L0.r_2.g0(changedFlags or 1))
        } }
    }
}
