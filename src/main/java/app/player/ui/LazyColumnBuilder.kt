/*
 * Fills a lazy list from the current FusedQuestion. A leading spacer item is always added. Four
 * more items follow only when the question has a questionState, each built from the captured
 * arguments and that state.
 */
package app.player.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.lesson.PracticeScreenContent
import ui.lazy.LazyItemRenderer
import androidx.compose.ui.Modifier
import app.learn.cards.Dimens
import app.model.ContentMode
import app.model.FusedQuestion

/** Builder del `LazyColumn`: pregunta actual + contenido en juego. */
class LazyColumnBuilder(
    val state: State<FusedQuestion>,
    val callbacks: QuestionViewModel,
    val questionCode: String,
    val mode: ContentMode,
    val pagerState: PagerState,
    val title: String,
    val subtitle: String,
    val index: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // Composable renderers are invoked directly with the item's scope, the current
            // composer and 0 as changed flags.
            LazyItemRenderer(16, 0)(this, currentComposer, 0)
        }
        // state.value is read once here, so all four items share the same questionState; when it
        // is null the list holds only the spacer.
        val current = state.value
        val answer = current.questionState
        if (answer != null) {
            scope.item {
                QuestionItemRenderer(callbacks, questionCode, mode, pagerState, title, answer, subtitle, state, index)(this, currentComposer, 0)
            }
            scope.item {
                ComposeBlockLambda(callbacks, questionCode, answer, title)(this, currentComposer, 0)
            }
            scope.item {
                PracticeScreenContent(answer, title, subtitle, callbacks, state)(this)
            }
            scope.item {
                GameOverOverlay(Modifier.height(Dimens.cardPadding))
            }
        }
    }
}
