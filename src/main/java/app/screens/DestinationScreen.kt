/*
 * Draws a next-arrow button inside a composer that the caller passes in; a tap calls navigate with
 * two null arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.icons.AppIcons

/** A way to another screen as composer-level code calls it (CalendarCardContent, kind 1). */
object DestinationScreen {
    /** An arrow button that follows [navigate]. */
    @JvmStatic
    fun content(navigate: (Any?, Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier falls back to the plain Modifier.
        val content: @Composable () -> Unit = {
            IconButton(onClick = { navigate(null, null) }, modifier = modifier ?: Modifier) {
                Icon(AppIcons.Next, null)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
