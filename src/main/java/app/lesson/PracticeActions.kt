/*
 * Carries the practice screen's actions on TestViewModel: per-question flows of answers, question
 * data and the favourite flag, storing picked replies and checked questions, the language switch,
 * the cache reset, question reports by mail, and the referrer app. Writes read the current test
 * through getTestState and do nothing when it is null. The stores then run in viewModelScope, so
 * they are cancelled with the view model. The SessionManager extensions at the end derive both
 * per-question flows from one observeTest flow, giving empty lists or nulls while no test is
 * there.
 */
package app.lesson

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.flow.mapper.ConfigStore
import app.flow2.SessionManager
import app.model.AnswerPair
import app.model.FusedAnswer
import app.model.FusedQuestion
import app.ui2.CursorReader
import app.ui2.LinkActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The referrer app that a question's reference opens (its package name). */
internal const val REFERRER_APP = "ch.swift.autotheorie"

/**
 * Wraps a fixed UiState as a Compose State whose value never changes, so the cache loaders read
 * the state as it was when the flow was asked for.
 */
private class ShownState(override val value: UiState) : State<UiState>

/** The answers of a question of the shown test and the replies chosen, cached per question. */
fun TestViewModel.onAnswerSelected(state: UiState, questionCode: String): StateFlow<FusedAnswer> =
    QuestionCacheLoader(this, ShownState(state))(questionCode)

/** A question of the shown test with its category and answer state, cached per question. */
fun TestViewModel.onQuestionSkipped(state: UiState, questionCode: String): StateFlow<FusedQuestion> =
    LocalQuestionCacheLoader(this, ShownState(state))(questionCode)

/** Whether a question is a favourite, as stored with the question. */
fun TestViewModel.getFavoriteQuestionState(questionCode: String): StateFlow<Boolean> =
    flow { emit(repositoryHolder2.localRepository.getLocalQuestion(questionCode)?.favourite == true) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

/** An answer picked or dropped: the reply is stored with the test's question. */
fun TestViewModel.onCheckedChange(questionCode: String, reply: AnswerPair) {
    // answerQuestion's result is what gets saved. Without a test state, or when it gives null,
    // nothing is launched.
    val question = getTestState()?.answerQuestion(questionCode, reply) ?: return
    // The save runs in a coroutine so the click handler returns at once; the storing itself is
    // done by SaveConfigCoroutine.
    viewModelScope.launch { SaveConfigCoroutine(this@onCheckedChange, question)() }
}

/** Checks a question: it is graded by its chosen replies, saved, and its answer counted. */
fun TestViewModel.correctQuestion(questionCode: String) {
    // Unlike onCheckedChange, the question is taken as it stands in the test state, with no reply
    // applied.
    val question = getTestState()?.getTestQuestion(questionCode) ?: return
    viewModelScope.launch {
        // The save is awaited first, so ReplyLoader is only built once the question has been
        // saved.
        SaveConfigCoroutine(this@correctQuestion, question)()
        // A null isCorrect skips this; only a graded question goes on.
        question.isCorrect?.let { ReplyLoader(this@correctQuestion, question, it) }
    }
}

/** The additional language's switch on the screen. */
fun TestViewModel.toggleAdditionalLanguage(enabled: Boolean) {
    // Writing the flow's value makes every collector of toggleState see the new switch position.
    toggleState.value = enabled
}

/** Leaves a finished quiz: the cached questions of its pages are dropped. */
fun TestViewModel.resetQuiz() {
    // All three caches are emptied together, so a later test never gets flows built for the
    // previous test's questions under the same codes.
    questionCache.clear()
    localQuestionCache.clear()
    answerMap.clear()
}

/** Reports an error in a question by mail to the contact address; the message says it is sent. */
suspend fun TestViewModel.reportQuestion(questionCode: String, context: Context): String {
    // Suspends until the contact link is read. dialogLinks drops nulls, so without a link this
    // call never returns.
    val contact = dialogLinks.first()
    // A copy of the link with the question code as its body; the link held by the flow is left
    // unchanged.
    LinkActions.handleLinkClickDefault(contact.copy(body = questionCode), context, viewModelScope, 0)
    // The text is returned as soon as the link handler has been called; it doesn't wait for the
    // mail to be sent.
    return context.getString(PracticeScreen.submitQuestion)
}

/** The admin's mail about the question shown. */
fun TestViewModel.onAdminClick() {
    val test = getTestState() ?: return
    // getOrNull keeps an out-of-range position from throwing; in that case no mail is prepared.
    val code = test.testQuestions.getOrNull(test.test.position)?.questionCode ?: return
    viewModelScope.launch {
        // The context from configStore is used, since no activity is at hand here.
        LinkActions.handleLinkClickDefault(dialogLinks.first().copy(body = code), configStore.context, viewModelScope, 0)
    }
}

/** Opens the referrer app, or its store page while it is not installed. */
fun TestViewModel.openReferrerApp(activity: Activity?) {
    // A null activity falls back to configStore's context.
    val context = activity ?: configStore.context
    val launch = context.packageManager.getLaunchIntentForPackage(REFERRER_APP)
    // With no launch intent the app counts as not installed, so ContentOpener is given its package
    // name instead.
    if (launch != null) context.startActivity(launch) else ContentOpener(this, context, 0)(REFERRER_APP)
}

/** Whether the referrer app is installed: the package manager has a launch intent for it. */
fun PackageInstalledCheck(store: ConfigStore): Boolean =
    try {
        // This is the same check openReferrerApp makes before choosing between launching the app
        // and the store.
        store.context.packageManager.getLaunchIntentForPackage(REFERRER_APP) != null
    } catch (e: Exception) {
        // Any exception from the package manager counts as not installed.
        false
    }

/** A question's answers (content answers of its code) and the replies chosen in the test. */
fun SessionManager.observeQuestion(testId: Long, questionCode: String): Flow<FusedAnswer> =
    observeTest(testId).map { test ->
        FusedAnswer(
            test?.answers?.filter { it.answer.question == questionCode }.orEmpty(),
            test?.testQuestions?.firstOrNull { it.questionCode == questionCode }?.answers.orEmpty(),
        )
    }

/** A question of a test with the test's category and its answer state. */
fun SessionManager.observeLocalQuestion(testId: Long, questionCode: String): Flow<FusedQuestion> =
    observeTest(testId).map { test ->
        val question = test?.testQuestions?.firstOrNull { it.questionCode == questionCode }
        // Questions are matched by the code of the QuestionHl's inner question, and every element
        // checked must be a QuestionHl for the cast. The third value is null when the test has no
        // test question of that code.
        FusedQuestion(
            test?.questions?.firstOrNull { (it as app.model.QuestionHl).question.code == questionCode } as app.model.QuestionHl?,
            test?.category,
            question?.let { CursorReader.evaluateState(it, 0) },
        )
    }
