package app.toolbar

import androidx.compose.runtime.Composable
import appbar.AppBarActionState

/** The app bar's actions other than navigation ([app.topbar.AppBarActions]), under this package's name. */
@Composable
fun AppBarActions(state: AppBarActionState) = app.topbar.AppBarActions(state)
