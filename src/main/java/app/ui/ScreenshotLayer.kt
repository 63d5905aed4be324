/*
 * Shows the practice screen's error state: a centred message and a close button, both labelled
 * with string resources from PracticeScreen.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.lesson.PracticeScreen

/** The practice screen when no test can be shown: the error and a button that closes the screen. */
@Composable
fun ScreenshotLayer(modifier: Modifier?, onClose: () -> Unit) {
    // A null modifier means none was given. The column always fills the available space and
    // centres its two children.
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(PracticeScreen.titleError))
        // The button only calls onClose; closing the screen is left to the caller.
        TextButton(onClick = onClose) { Text(stringResource(PracticeScreen.titleErrorClose)) }
    }
}
