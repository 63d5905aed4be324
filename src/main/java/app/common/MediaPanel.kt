/*
 * Draws an app reference as a note above a text button. Because composition reads installed.value,
 * the panel recomposes when that state changes, and the button switches between its open and
 * install labels.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.lesson.PracticeScreen
import app.player.state.QuestionViewModel

/**
 * A question's reference to the referrer app: a note, and a button that opens the app, or its
 * store page while the app is not installed.
 */
@Composable
fun MediaPanel(callbacks: QuestionViewModel, installed: State<Boolean>) {
    Column {
        Text(stringResource(PracticeScreen.referenceNote))
        // Every click goes to onOpenReferrer, whatever the install state; only the label depends
        // on installed.
        TextButton(onClick = callbacks.onOpenReferrer) {
            Text(stringResource(if (installed.value) PracticeScreen.referenceOpen else PracticeScreen.referenceInstall))
        }
    }
}
