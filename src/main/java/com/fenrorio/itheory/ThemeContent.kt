/*
 * Composable body that applies the app theme from the current user data state. While the state is
 * loading, decoration and dynamic colors are both off. Once the data is loaded, decoration follows
 * the theme style and dynamic colors are the inverse of staticColors. Settings dialog content is
 * remembered under a fixed key and passed to AppTheme as its content.
 */
package com.fenrorio.itheory

import compose.*
import composable.ComposableLambdas
import compose.MutableStateHolder
import app.main.AppNavigator
import theme.AppTheme
import app.ui.SettingsDialogLambda
import androidx.compose.runtime.Composer

class ThemeContent(val darkTheme: Boolean, val state: MutableStateHolder<Any?>, val activity: MainActivity, val viewModel: AppNavigator) : Function2<Composer, Int, Any?> {

    override fun invoke(p1: Composer, p2: Int): Any? {
            // Skips the body when the change bits report unchanged parameters and the composer
            // allows skipping.
            if (p2 and 3 == 2 && p1.isSkipping()) {
                p1.skipToGroupEnd()
            } else {
                val defaultIndex = MainActivity.DEFAULT_INDEX
                val value = state.value as UserDataState
                val lightScrim = BarColors.lightScrim
                p1.startGroup(-683430410)
                val isAndroidDecoration =
                    if (value == UserDataLoading) {
                        false
                    } else if (value is UserDataSuccess) {
                        // Ordinal 0 turns decoration off and 1 turns it on, and any further style
                        // ordinal throws.
                        when (value.settings.themeStyle.ordinal) {
                            0 -> false
                            1 -> true
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                p1.endGroup(false)
                val value1 = state.value as UserDataState
                p1.startGroup(614406660)
                val useDynamicColors =
                    if (value1 == UserDataLoading) {
                        false
                    } else if (value1 is UserDataSuccess) {
                        // For example, staticColors set to true gives false, so no dynamic colors
                        // are used.
                        !value1.settings.staticColors
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                p1.endGroup(false)
                AppTheme(
                    darkTheme,
                    isAndroidDecoration,
                    useDynamicColors,
                    ComposableLambdas.rememberLambda(-1145699323, SettingsDialogLambda(activity, 1, viewModel, darkTheme), p1),
                    p1,
                    3072
                )
            }

            return Unit
    }

}
