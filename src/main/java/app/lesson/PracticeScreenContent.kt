/*
 * Renders three parts of the practice screen through one class. A private constructor stores a
 * kind and untyped fields, and each public constructor fixes the kind and what those fields mean.
 * invoke casts its target and the fields back to the types that kind expects, so it must get the
 * matching target or a ClassCastException is thrown. Kind 0 draws the body for each UiState, kind
 * 1 the bottom bar actions, and kind 2 an answered question's explanation and media.
 */
package app.lesson

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.MediaPanel
import app.common.StateResetAction
import app.language.LanguageToggle
import app.lesson.bottom.BottomBarIcons
import app.lesson.bottom.ButtonState
import app.lesson.bottom.PrevPageButton
import app.lesson.bottom.TestCountdownEffect
import app.model.AnswerState
import app.model.ContentMode
import app.model.FusedQuestion
import app.text.RichText
import app.player.ui.ScreenScaffold
import app.ui.ScreenshotLayer
import app.ui.components.LoadingIndicator
import app.ui2.TwoLineLabel
import app.util.localeLabel
import app.viewmodel.QuestionViewModel
import java.util.Locale

// kind selects the body: 0 is the screen content, 1 the bottom bar actions, 2 the answer explanation item
class PracticeScreenContent private constructor(
    private val kind: Int,
    private val callbacks: QuestionViewModel,
    private val uiState: Any,
    private val attemptTimer: Any?,
    private val remainingTimer: Any?,
    private val visible: Any
) {
    /**
     * Kind 0, invoked with PaddingValues: the attemptTimer, remainingTimer and visible fields hold
     * the previous-page timestamp, the next-page timestamp and the end-page flag, in that order.
     */
    constructor(uiState: UiState, callbacks: QuestionViewModel, attemptTimer: MutableLongState, remainingTimer: MutableLongState, visible: MutableState<Boolean>) :
        this(0, callbacks, uiState, attemptTimer, remainingTimer, visible)

    /**
     * Kind 1, invoked with a RowScope: attemptTimer is handed to TestCountdownEffect,
     * remainingTimer is the current ButtonState, and visible is the previous-page click handler.
     */
    constructor(callbacks: QuestionViewModel, uiState: UiState, attemptTimer: () -> Unit, remainingTimer: ButtonState, visible: () -> Unit) :
        this(1, callbacks, uiState, attemptTimer, remainingTimer, visible)

    /**
     * Kind 2 ignores its target: attemptTimer is the key passed to getTextFor, a non-empty
     * remainingTimer switches on the platform for RichText, and visible holds the current
     * question.
     */
    constructor(uiState: AnswerState, attemptTimer: String, remainingTimer: String?, callbacks: QuestionViewModel, visible: State<FusedQuestion>) :
        this(2, callbacks, uiState, attemptTimer, remainingTimer, visible)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(target: Any) {
        when (this.kind) {
            0 -> {
                val padding = target as PaddingValues
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    val state = uiState as UiState
                    if (state is Loaded) {
                        val additionalLanguage = state.additionalLanguage
                        // The second language goes to ScreenScaffold only while its flag is on; a
                        // pair whose flag is false yields null.
                        val language = if (additionalLanguage.second) additionalLanguage.first else null
                        val scrollToPrevPage = attemptTimer as MutableLongState
                        val scrollToNextPage = remainingTimer as MutableLongState
                        val scrollToEndPage = visible as MutableState<Boolean>
                        val prevPageTime = scrollToPrevPage.longValue
                        val nextPageTime = scrollToNextPage.longValue
                        val endPage = scrollToEndPage.value
                        // Remembered without keys, so it is built once and keeps wrapping the
                        // holders it first received.
                        val onScrollHandled = remember { StateResetAction(scrollToPrevPage, 5, scrollToNextPage, scrollToEndPage) }
                        ScreenScaffold(callbacks, state.questionCodes, state.position, state.mode, state.admin, state.copyright, language, prevPageTime, nextPageTime, endPage, onScrollHandled)
                    } else if (state is Loading) {
                        LoadingIndicator()
                    } else {
                        // Failure shows ScreenshotLayer with the back callback; any UiState other
                        // than Loaded, Loading or Failure throws.
                        if (state !is Failure) {
                            throw NoWhenBranchMatchedException()
                        }
                        ScreenshotLayer(null, callbacks.onBack)
                    }
                }
            }
            1 -> {
                val scope = target as RowScope
                IconButton(onClick = callbacks.onBack, content = BottomBarIcons.back)
                val state = uiState as UiState
                if (state is Loaded) {
                    if (state.admin) {
                        IconButton(onClick = callbacks.onMail, content = BottomBarIcons.mail)
                    }
                    // While a TEST is running, the countdown takes the place of the info, language
                    // and previous-page controls; once the test is finished, those controls
                    // return.
                    if (state.mode == ContentMode.TEST && !state.finished) {
                        // Starts at -1, so no time label is drawn until the countdown writes a
                        // value of 0 or more.
                        val secondsLeft = remember { mutableIntStateOf(-1) }
                        val countdown = remember(state, attemptTimer, callbacks) {
                            TestCountdownEffect(state, attemptTimer as () -> Unit, callbacks, secondsLeft)
                        }
                        // Keyed on Unit, the effect starts once when this branch enters
                        // composition and is not restarted when a new countdown object is
                        // remembered.
                        LaunchedEffect(Unit, countdown)
                        if (secondsLeft.intValue >= 0) {
                            val label = stringResource(PracticeScreen.testLeftTime)
                            val seconds = secondsLeft.intValue
                            // Minutes and seconds are zero-padded; for example, 125 seconds gives
                            // 02:05.
                            val timeLeft = String.format("%02d:%02d", seconds / 60, seconds % 60)
                            TwoLineLabel(timeLeft, label, Modifier, MaterialTheme.colorScheme.onPrimaryContainer, MaterialTheme.colorScheme.onPrimaryContainer)
                        }
                    } else {
                        IconButton(onClick = callbacks.onInfo, content = BottomBarIcons.info)
                        // The toggle needs both AppSettings.getDisplayCache() and a non-empty
                        // language code; the pair's flag is passed as its second argument.
                        if (AppSettings.getDisplayCache()) {
                            val language = state.additionalLanguage.first
                            val enabled = state.additionalLanguage.second
                            if (!language.isNullOrEmpty()) {
                                LanguageToggle(localeLabel(Locale(language)), enabled, callbacks.onLanguageChange)
                            }
                        }
                        val position = state.position
                        val btnState = remainingTimer as ButtonState
                        // Recomputed only when position or btnState changes. Position 0 or a
                        // FINISH state hides the button; position 3 with any other state shows it.
                        val showPrev = remember(position, btnState) { btnState != ButtonState.FINISH && position > 0 }
                        val onPrev = visible as () -> Unit
                        // The RowScope receiver selects the row variant of AnimatedVisibility;
                        // only the enter fade is set, so the default exit applies.
                        with(scope) {
                            AnimatedVisibility(visible = showPrev, enter = fadeIn()) {
                                PrevPageButton(onPrev)
                            }
                        }
                    }
                }
            }
            else -> {
                val answerState = uiState as AnswerState
                // Only these four answer states show an explanation; for any other state this item
                // draws nothing.
                if (answerState == AnswerState.MULTIPLE_CORRECT || answerState == AnswerState.CORRECT || answerState == AnswerState.INCORRECT || answerState == AnswerState.MULTIPLE_INCORRECT) {
                    val question = (visible as State<FusedQuestion>).value.question
                    if (question != null) {
                        val text = question.getTextFor(attemptTimer as String)
                        if (text.length > 0) {
                            val platformHint = remainingTimer as String?
                            RichText(text, platform = if (platformHint != null && platformHint.length > 0) AppSettings.getPlatform() else null, selectable = false)
                        }
                        val media = question.question.media
                        // Media appears only for a non-empty media value while
                        // AppSettings.isCached() is true; the collected state recomposes
                        // MediaPanel on each new value.
                        if (media != null && media.length > 0 && AppSettings.isCached()) {
                            val mediaState = callbacks.mediaState.get().collectAsState()
                            AnimatedVisibility(visible = media != null) {
                                MediaPanel(callbacks, mediaState)
                            }
                        }
                    }
                }
            }
        }
    }

}
