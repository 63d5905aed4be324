/*
 * Draws the practice screen's bottom bar, leaving the actions row to PracticeScreenContent and
 * choosing the floating button from btnState. Page moves don't go through the view model: the
 * previous and next actions write to the scroll states passed in. Checking and finishing call the
 * QuestionViewModel's callbacks.
 */
package app.lesson

import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.lesson.bottom.ButtonState
import app.player.state.QuestionViewModel

/**
 * The practice screen's bottom bar: back, admin mail, info or the test's time left, the previous
 * button, and the main button, which checks the question shown, asks for the next page or
 * finishes the test.
 */
@Composable
fun PracticeBottomBar(
    callbacks: QuestionViewModel,
    uiState: UiState,
    statistic: Array<Float>,
    btnState: ButtonState,
    scrollToNextPage: MutableLongState,
    scrollToPrevPage: MutableLongState,
    scrollToEndPage: MutableState<Boolean>,
) {
    // Remembered per scroll state, so recompositions reuse one action object; a new one is made
    // only when the state object changes.
    val onPrev = remember(scrollToPrevPage) { ScrollTimestampAction(scrollToPrevPage, 0) }
    val onNext = remember(scrollToNextPage) { ScrollTimestampAction(scrollToNextPage, 1) }
    // The actions content is built with the previous-page action and then invoked in the bar's row
    // scope.
    BottomAppBar(
        actions = { PracticeScreenContent(callbacks, uiState, callbacks.onTimeUp, btnState, onPrev)(this) },
        floatingActionButton = {
            val loaded = uiState as? Loaded ?: return@BottomAppBar
            val label = when (btnState) {
                ButtonState.CHECK -> PracticeScreen.btnCheck
                ButtonState.NEXT -> PracticeScreen.btnNext
                ButtonState.FINISH -> PracticeScreen.btnFinish
                // HIDE returns before the button is built, so no floating button is drawn; none is
                // drawn either while the state isn't Loaded.
                ButtonState.HIDE -> return@BottomAppBar
            }
            ExtendedFloatingActionButton(onClick = {
                when (btnState) {
                    // The question checked is the code at the loaded position; a position past the
                    // list checks nothing.
                    ButtonState.CHECK -> loaded.questionCodes.getOrNull(loaded.position)?.let(callbacks.onCheck)
                    // NEXT only moves the page through onNext; the view model isn't told.
                    ButtonState.NEXT -> onNext()
                    else -> callbacks.onFinish()
                }
            }) { Text(stringResource(label)) }
        },
    )
}
