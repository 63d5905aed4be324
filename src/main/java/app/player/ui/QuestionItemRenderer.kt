/*
 * Renders one question card for a lazy list item. It reads the FusedQuestion from answerFlow and
 * the answered flag from answeredFlow. From the question, the content mode and the pager it
 * derives the title, counter, image, text and media values, then passes them with two handlers to
 * QuestionCard.show. Each derived value is reused from composer.G unless composer.f, g, h or d
 * returns true for one of its inputs, or G returns L0.l_2.a. A local fallback flag, built once,
 * switches the LEARN title from the category name to the question code while it is true.
 */
package app.player.ui

import L0.Z_2
import L0.f0_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.play_billing.q1_2
import app.R
import app.media.MediaUrls
import app.model.AnswerState as AppLogger
import app.model.CategoryHl
import app.model.ContentMode
import app.model.FusedQuestion
import app.model.MediaType
import app.player.actions.StateActions
import app.player.events.QuestionEvents
import app.player.state.QuestionViewModel
import L0.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState

class QuestionItemRenderer(
    val state: QuestionViewModel,
    val questionCode: String,
    val mode: ContentMode,
    val pageInfo: PagerState,
    val assetPath: String,
    val options: AppLogger,
    val label: String,
    val answerFlow: Z0_2<FusedQuestion>,
    val pageIndex: Int,
) : Function3<LazyItemScope, L0.p_2, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: L0.p_2, int: Int) {
        // Same skip check as the other bodies: changed bits 16 with composer.x() true run
        // composer.L() and return before anything is read.
        if ((int and 0x11) == 16 && composer.x()) {
            composer.L()
            return
        }
        val context: Context = composer.k(LocalContext) as Context
        val stateCollectAsState = Wa.a_2.m(this.state.answeredFlow.invoke(questionCode), composer)
        val question = this.answerFlow.value.question
        // Nothing is emitted when the fused value has no question, although the answered flag has
        // already been read.
        if (question != null) {
            val fused = this.answerFlow.value
            composer.R(-1677927442)
            val fusedChanged = composer.f(fused)
            var categoryValue = composer.G()
            val empty = L0.l_2.a
            // The category depends on the whole fused value, so any change to it reads
            // answerFlow.value.category again.
            if (fusedChanged || categoryValue == empty) {
                categoryValue = this.answerFlow.value.category
                composer.b0(categoryValue)
            }
            val categoryHl = categoryValue as CategoryHl?
            // Closes the category group and opens the one for the fallback flag.
            composer.p(false)
            composer.R(-1677924706)
            var fallbackValue = composer.G()
            // The fallback holder has no input check. It is built with L0.r_2.T(false, Z_2.i) only
            // when composer.G yields L0.l_2.a, so it starts false.
            if (fallbackValue == empty) {
                fallbackValue = L0.r_2.T(false, Z_2.i)
                composer.b0(fallbackValue)
            }
            @Suppress("UNCHECKED_CAST")
            val fallbackState = fallbackValue as f0_2<Boolean>
            composer.p(false)
            val value: Boolean = fallbackState.value
            composer.R(-1677922430)
            val modeChanged = composer.f(mode)
            val titleChanged = composer.g(value) or modeChanged or composer.f(categoryHl) or composer.f(question)
            var titleValue = composer.G()
            val questionContent = question.question
            var questionText: Any? = questionContent.code
            // Title by mode: LEARN with the flag false and a category gives
            // categoryHl.localizedName(). LEARN with the flag true or no category gives the
            // question code. TEST gives the test_level_title string.
            if (titleChanged || titleValue == empty) {
                titleValue =
                    when (mode) {
                        ContentMode.LEARN -> {
                            if (!fallbackState.value && categoryHl != null) {
                                categoryHl.localizedName()
                            } else questionText
                        }
                        ContentMode.TEST -> context.getString(R.string.test_level_title)
                    }
                composer.b0(titleValue)
            }
            // modifier holds the title string chosen above.
            val modifier = titleValue as String?
            composer.p(false)
            // The counter joins pageInfo.j() plus one and pageInfo.l() with a bar, so 2 and 10
            // give the argument 3|10. It is recomputed on every call, with no stored value.
            val counter: String =
                q1_2.b0(
                    R.string.question_counter,
                    arrayOf<Any>(
                        "${this.pageInfo.j() + 1}|${this.pageInfo.l()}",
                    ), composer, 6
                )
            composer.R(-1677905983)
            val imageChanged = composer.f(mode) or composer.f(categoryHl)
            var imageValue = composer.G()
            if (imageChanged || imageValue == empty) {
                imageValue =
                    when (mode) {
                        // In LEARN, a missing category leaves the image null. TEST uses the fixed
                        // level_test asset.
                        ContentMode.LEARN -> categoryHl?.let { MediaUrls.categoryImageUrl(it) }
                        ContentMode.TEST -> "file:///android_asset/images/level/level_test.webp"
                    }
                composer.b0(imageValue)
            }
            val imageUrl = imageValue as String?
            composer.p(false)
            val answered: Boolean = stateCollectAsState.value
            composer.R(-1677887840)
            val textChanged = composer.f(question)
            val textValue = composer.G()
            // This block runs the other way round from the rest. questionText already holds the
            // question code, and the stored value replaces it only when the question is unchanged
            // and a value exists; otherwise the current code is stored.
            if (!textChanged && textValue != empty) {
                questionText = textValue
            } else {
                composer.b0(questionText)
            }
            val text = questionText as String?
            composer.p(false)
            composer.R(-1677885529)
            val mediaChanged = composer.f(question)
            var mediaValue = composer.G()
            if (mediaChanged || mediaValue == empty) {
                val pdfPath = questionContent.mediaPath
                // endsWith with ignoreCase false is case-sensitive, so a path ending in .PDF
                // yields MediaType.NONE.
                mediaValue =
                    if (pdfPath != null && pdfPath.endsWith(".pdf", false)) MediaType.PDF else MediaType.NONE
                composer.b0(mediaValue)
            }
            val mediaType = mediaValue as MediaType
            composer.p(false)
            composer.R(-1677883208)
            // Unlike the other media values, the question image also depends on assetPath, so
            // changing it calls getNameFor again.
            val questionImageChanged = composer.f(question) or composer.f(assetPath)
            var questionImageValue = composer.G()
            if (questionImageChanged || questionImageValue == empty) {
                questionImageValue = question.getNameFor(this.assetPath)
                composer.b0(questionImageValue)
            }
            val questionImageUrl = questionImageValue as String?
            composer.p(false)
            composer.R(-1677880252)
            val videoImageChanged = composer.f(question)
            var videoImageValue = composer.G()
            if (videoImageChanged || videoImageValue == empty) {
                videoImageValue = MediaUrls.videoImageUrl(question)
                composer.b0(videoImageValue)
            }
            val videoImageUrl = videoImageValue as String?
            composer.p(false)
            composer.R(-1677877916)
            val videoUrlChanged = composer.f(question)
            var videoUrlValue = composer.G()
            if (videoUrlChanged || videoUrlValue == empty) {
                val mediaPath = questionContent.mediaPath
                videoUrlValue = if (mediaPath == null) "" else "file:///android_asset/$mediaPath"
                composer.b0(videoUrlValue)
            }
            val videoUrl = videoUrlValue as String
            composer.p(false)
            composer.R(-1677875612)
            val videoChanged = composer.f(question)
            var isVideoValue = composer.G()
            if (videoChanged || isVideoValue == empty) {
                val videoPath = questionContent.mediaPath
                // The .mp4 match is also case-sensitive, so a path cannot be flagged as both video
                // and PDF.
                isVideoValue = videoPath != null && videoPath.endsWith(".mp4", false)
                composer.b0(isVideoValue)
            }
            val isVideo = isVideoValue as Boolean
            composer.p(false)
            val currentPage: Int = this.pageInfo.j()
            composer.R(-1677873281)
            // Only j() is checked, because pageIndex is fixed for this renderer. With pageIndex 3,
            // the flag is true only while pageInfo.j() returns 3.
            val pageChanged = composer.d(currentPage)
            var currentValue = composer.G()
            if (pageChanged || currentValue == empty) {
                currentValue = this.pageInfo.j() == this.pageIndex
                composer.b0(currentValue)
            }
            val isCurrentPage = currentValue as Boolean
            composer.p(false)
            composer.R(-1677869665)
            var fallbackAction = composer.G()
            // StateActions has no input check, so it is built only when composer.G yields
            // L0.l_2.a, and it wraps the fallback holder created above.
            if (fallbackAction == empty) {
                fallbackAction = StateActions(fallbackState, 2)
                composer.b0(fallbackAction)
            }
            composer.p(false)
            composer.R(-1677867292)
            val clickChanged = composer.h(this.state) or composer.f(question)
            var clickAction = composer.G()
            // QuestionEvents is rebuilt when the view model or the question changes, so the click
            // carries the question being shown.
            if (clickChanged || clickAction == empty) {
                clickAction = QuestionEvents(this.state, 8, question)
                composer.b0(clickAction)
            }
            composer.p(false)
            // The fallback and click handlers are cast to Function1<Boolean, Unit> and
            // Function0<Unit> as QuestionCard.show expects, and the answered flag goes in as read
            // at the top.
            @Suppress("UNCHECKED_CAST")
            QuestionCard.show(
                this.state,
                imageUrl,
                modifier,
                counter,
                this.options,
                text,
                questionImageUrl,
                videoImageUrl,
                videoUrl,
                this.label,
                answered,
                isVideo,
                isCurrentPage,
                mediaType,
                null,
                fallbackAction as Function1<Boolean, Unit>,
                clickAction as Function0<Unit>,
                composer,
                0,
                196608,
            )
        }
    }
}
