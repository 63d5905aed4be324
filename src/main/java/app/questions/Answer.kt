/*
 * Turns a question's answers and replies into Answer rows, and draws answer parts. answerRows
 * matches replies to answers by code. Each Answer derives its ticked state, and the replies its
 * clicks produce, from the matched reply. AnswerListSection.show unpacks the untyped lists and the
 * default bits before calling the answer list composable.
 */
package app.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState
import coil.compose.AsyncImage

/**
 * An answer as its row in the answer list shows it: the answer ([data]) with its names, and the
 * reply given to it (none yet: null).
 */
class Answer(val answer: AnswerHl, val reply: AnswerPair?) {
    /**
     * data and code are read through on each access, not stored.
     */
    val data: app.model.Answer get() = answer.answer
    val code: String get() = data.code

    /** Its name in the device's language. */
    fun label(): String = answer.getDefaultName()

    /** Its name in [language] (none: the device's). */
    fun text(language: String?): String = answer.getNameFor(language)

    /** Whether its box is ticked: its reply is on. */
    fun isSelected(questionState: AnswerState, multiple: Boolean): Boolean = reply?.switchOn == true

    /** The reply a click on its row gives: its box the other way. */
    fun toggleReply(multiple: Boolean): AnswerPair = toPair(!isSelected(AnswerState.IDLE, multiple))

    /**
     * A plain reply carries no number. toggleReply uses this, so a ticked row gives (code, false,
     * null) and an unticked row gives (code, true, null).
     */
    fun toPair(checked: Boolean): AnswerPair = AnswerPair(code, checked, null)

    /** The reply of a number typed in its field (none: off). */
    fun toValuePair(value: Float?): AnswerPair = AnswerPair(code, value != null, value)
}

/** The answers of [answers] with the replies of [replies] (by their codes). */
internal fun answerRows(answers: List<*>, replies: List<*>): List<Answer> {
    // Items that are not AnswerPair are dropped. If two replies share a code, associateBy keeps
    // the last one.
    val byCode = replies.filterIsInstance<AnswerPair>().associateBy { it.code }
    // Items that are not AnswerHl are dropped, and the order follows answers. An answer without a
    // reply gets null, which isSelected reads as unticked.
    return answers.filterIsInstance<AnswerHl>().map { Answer(it, byCode[it.answer.code]) }
}

/** Whether the question has been checked. */
fun AnswerState.isAnswered(): Boolean = isReady()

/** The number typed for an answer. */
val AnswerPair.value: Float? get() = number

/**
 * A plain divider with the caller's modifier.
 */
@Composable
internal fun AnswerDivider(modifier: Modifier) = HorizontalDivider(modifier)

/** An answer's picture from [url], on [backgroundColor] in [shape], [padding] inside. */
@Composable
internal fun AnswerImage(
    url: String, description: String, modifier: Modifier, aspectRatio: Float, padding: Dp, backgroundColor: Color,
    shape: Shape, contentScale: ContentScale,
) {
    // Modifier order matters here. The ratio sizes the box, the background fills it in the shape,
    // and then the padding insets the picture inside that colour.
    Box(modifier.aspectRatio(aspectRatio).background(backgroundColor, shape).padding(padding)) {
        // The given contentScale decides how the picture fits the padded box.
        AsyncImage(model = url, contentDescription = description, contentScale = contentScale)
    }
}

/**
 * The answer list ([AnswerListSection]) as composer-level code calls it, with the question's
 * answers and replies untyped; bits of [defaults]: 8 no modifier, 16 no text, 32 multiple answers.
 */
object AnswerListSection {
    /**
     * Each bit is tested on its own. For example, defaults 40 (8 + 32) gives the plain Modifier,
     * keeps the text, and turns multiple on whatever value was passed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        answers: List<*>, replies: List<*>, questionState: AnswerState, modifier: Modifier?, text: String?, multiple: Boolean,
        onCheckedChange: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The replies go in twice: once matched into the rows, and once as the plain list of
        // pairs. The lambda runs on the caller's composer.
        val content: @Composable () -> Unit = {
            AnswerListSection(
                answerRows(answers, replies), replies.filterIsInstance<AnswerPair>(), questionState,
                if (defaults and 8 != 0) Modifier else modifier ?: Modifier, if (defaults and 16 != 0) null else text,
                defaults and 32 != 0 || multiple, onCheckedChange,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
