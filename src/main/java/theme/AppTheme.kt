/*
 * Forwards each theme entry point to app.theme, so screens that import this package get exactly
 * the same colors and theme.
 */
@file:Suppress("UNCHECKED_CAST")

package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColors

// The app's theme (app.theme) under the package some screens name.
typealias AppTheme = app.theme.AppTheme

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = app.theme.appColors()

/**
 * The defaults are evaluated at the call site, so dark mode follows the system setting unless the
 * caller passes a value.
 */
@Composable
fun AppTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    androidTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) = app.theme.AppTheme(isDarkTheme, androidTheme, dynamicColor, content)

/** The theme as composer-level code calls it. */
fun AppTheme(isDarkTheme: Boolean, androidTheme: Boolean, dynamicColor: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    // The untyped content is cast back to a composable lambda, and the wrapper is then cast to its
    // compiled (Composer, Int) form and invoked with the caller's composer.
    val body: @Composable () -> Unit = {
        app.theme.AppTheme(isDarkTheme, androidTheme, dynamicColor, content as @Composable () -> Unit)
    }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
