package app.lesson

import app.checkout.LocalRepositoryHolder
import app.checkout.TypeQueryFactory
import app.flow.mapper.ConfigStore
import app.license.getContent
import app.model.ContentType
import app.model.DialogLinks
import app.model.FusedTest
import app.model.LocalTest
import app.model.RunState
import app.settings2.Settings2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The info links of the given types (the contact link for the feedback mail). */
fun TypeQueryFactory.observe(vararg types: ContentType): Flow<List<DialogLinks>> = getContent(*types)

/** Whether the stored settings name an additional language to show beside the questions. */
val Settings2.isEnabled: Boolean get() = additionalLanguage.isNotEmpty()

/**
 * The practice screen's state for a read test: [Loaded] once the test has an id, else
 * [Failure] with the error if there is one, else still [LoadingState]. The additional language
 * is shown while [languageEnabled] (the stored flag and the screen's toggle) is on.
 */
fun LoadedState(
    testId: Long?,
    test: FusedTest,
    admin: Boolean,
    error: TestError?,
    languageEnabled: Boolean,
    language: String,
): UiState {
    val id = testId ?: return error?.let { Failure(it) } ?: LoadingState
    val local = test.test
    return Loaded(
        id,
        local.created,
        test.config.test.time.toLong(),
        admin,
        ArrayList(test.testQuestions.map { it.questionCode }),
        local.position,
        local.mode,
        local.state == RunState.FINISHED,
        test.config.copyright,
        language to languageEnabled,
    )
}

/** The store page of the app with the package name [code], as the store's web link. */
fun ConfigStore.linkFor(code: String): String = "https://play.google.com/store/apps/details?id=$code"

/** The holder an answer of a question is counted through (its action and answer state). */
val TestViewModel.repositoryHolder: LocalRepositoryHolder get() = answerHolder

/** The holder the favourite flag of a question is stored through. */
val TestViewModel.repositoryHolder2: LocalRepositoryHolder get() = localQuestionHolder

/** The test row of a fused test, as the favourite event reads its content set (config). */
val FusedTest.details: LocalTest get() = test

/** The contact link, once it is read; a question is shared through it. */
val TestViewModel.dialogLinks: Flow<DialogLinks> get() = contactFlow.filterNotNull()
