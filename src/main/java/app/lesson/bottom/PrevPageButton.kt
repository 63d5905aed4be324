/*
 * Draws a text button labelled with the previous-question string, which calls onClick when
 * pressed.
 */
package app.lesson.bottom

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.strings.AppStrings

/** The practice screen's button back to the previous question. */
@Composable
fun PrevPageButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // The label is resolved from its resource during composition, so it follows the current
        // locale.
        Text(stringResource(AppStrings.core_data_practice_btn_main_prev))
    }
}
