/*
 * Lets code that holds a Composer call the question card, and exposes pager, sheet and question
 * data under short names. QuestionCard.show turns its nullable arguments into the card's defaults
 * and runs the card on the caller's composer. mediaPath and imagePath split a question's image
 * column, so one value is never both. The file-wide suppression covers the unchecked casts of the
 * callback and the content lambda.
 */
@file:Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")

package app.player.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.AnswerState
import app.model.MediaType
import app.model.Question
import app.player.state.QuestionCallbacks

/** The question card ([QuestionCard]) as composer-level code calls it; bit 14 of [defaults]: no modifier given. */
object QuestionCard {
    /**
     * A null title, questionCode, text or imageUrl becomes an empty string, and a null modifier
     * becomes the plain Modifier. onCategoryImageClicked is cast unchecked to (String) -> Unit, so
     * it must accept a String.
     */
    @JvmStatic
    fun show(
        callbacks: QuestionCallbacks, categoryImageUrl: String?, title: String?, subtitle: String, questionState: AnswerState,
        questionCode: String?, text: String?, imageUrl: String?, videoUrl: String, copyright: String?, bookmarked: Boolean,
        zoomable: Boolean, autoPlay: Boolean, clickAction: MediaType, modifier: Modifier?, onCategoryImageClicked: Function1<*, Unit>,
        onImageClicked: Function0<Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The card is wrapped in a composable lambda, which is then invoked with the given
        // composer so that it composes into the caller's composition.
        val content: @Composable () -> Unit = {
            QuestionCard(
                callbacks, categoryImageUrl, title ?: "", subtitle, questionState, questionCode ?: "", text ?: "", imageUrl ?: "",
                videoUrl, copyright, bookmarked, zoomable, autoPlay, clickAction, modifier ?: Modifier,
                onCategoryImageClicked as (String) -> Unit, onImageClicked,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** The space under a question page's last item. */
@Composable
internal fun GameOverOverlay(modifier: Modifier) = Spacer(modifier)

/**
 * The question's media file in the assets where its media column names one: a video (.mp4) or a
 * document (.pdf); a picture there is the card's image, not media.
 */
internal val Question.mediaPath: String?
    get() = image?.takeIf { it.endsWith(".mp4", true) || it.endsWith(".pdf", true) }

/** The question's picture in the assets: its image column, unless that names its media file. */
internal val Question.imagePath: String?
    get() = image?.takeIf { mediaPath == null }

/** PagerState.currentPage, under its shrunk name. */
inline fun PagerState.j(): Int = currentPage

/** PagerState.pageCount, under its shrunk name. */
inline fun PagerState.l(): Int = pageCount

/** SheetState's drag state (c), as composer-level code reads the sheet's current value through it (h). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
val SheetState.c: SheetDragState get() = SheetDragState(this)

/**
 * Holds only the sheet. Each read of h builds a fresh MutableState seeded with the sheet's
 * currentValue at that moment.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetDragState(private val sheet: SheetState) {
    /** The value the sheet stands at (read in the composition, so a change recomposes the reader). */
    val h: MutableState<Any?> get() = mutableStateOf(sheet.currentValue)
}
