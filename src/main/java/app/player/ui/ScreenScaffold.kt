package app.player.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lesson.PracticeScreenContent
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState
import app.model.ContentMode
import app.player.state.QuestionViewModel

/**
 * The practice screen's question pages: one page per question code, starting at the test's
 * position. The page shown is handed to the callbacks; a newer scroll request (previous, next,
 * last page) moves the pager, after which the requests are reset through [onScrollHandled].
 */
@Composable
fun ScreenScaffold(
    callbacks: QuestionViewModel,
    questionCodes: List<String>,
    position: Int,
    mode: ContentMode,
    admin: Boolean,
    copyright: String?,
    language: String?,
    prevPageTime: Long,
    nextPageTime: Long,
    endPage: Boolean,
    onScrollHandled: () -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = position) { questionCodes.size }
    LaunchedEffect(pagerState, callbacks) { PagerSyncCoroutine(pagerState, callbacks)(this) }
    LaunchedEffect(prevPageTime) { ScrollBackwardCoroutine(prevPageTime, pagerState, onScrollHandled)(this) }
    LaunchedEffect(nextPageTime) { ScrollForwardCoroutine(nextPageTime, pagerState, onScrollHandled)(this) }
    LaunchedEffect(endPage) { ScrollToLastPageCoroutine(endPage, pagerState)(this) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        // In a test the pages are turned by the buttons only
        userScrollEnabled = mode != ContentMode.TEST,
    ) { page ->
        QuestionPage(callbacks, questionCodes[page], language)
    }
}

/** One question: its text, its answers to pick, and once checked the explanation. */
@Composable
private fun QuestionPage(callbacks: QuestionViewModel, questionCode: String, language: String?) {
    val fused by remember(questionCode) { callbacks.questionFlow(questionCode) }.collectAsState()
    val answers by remember(questionCode) { callbacks.answerListFlow(questionCode) }.collectAsState()
    val question = fused.question ?: return
    val state = fused.questionState ?: AnswerState.IDLE
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(question.getTextFor(language), style = MaterialTheme.typography.titleMedium)
        val replies = answers.replies.filterIsInstance<AnswerPair>()
        for (answer in answers.answers.filterIsInstance<AnswerHl>()) {
            val code = answer.answer.code
            val checked = replies.any { it.code == code && it.isSwitchOn }
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = checked,
                    enabled = state == AnswerState.IDLE,
                    onCheckedChange = { callbacks.onAnswer(questionCode, AnswerPair(code, it)) },
                )
                val mark = if (state != AnswerState.IDLE && answer.answer.correct == 1) " ✓" else ""
                Text(answer.getNameFor(language) + mark, style = MaterialTheme.typography.bodyMedium)
            }
        }
        PracticeScreenContent(state, language ?: "", null, callbacks, remember(fused) { mutableStateOf(fused) })(Unit)
    }
}
