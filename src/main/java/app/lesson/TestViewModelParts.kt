package app.lesson

import app.checkout.LocalRepositoryHolder
import app.checkout.TypeQueryFactory
import app.flow.mapper.ConfigStore
import app.license.getContent
import app.model.ContentType
import app.model.DialogLinks
import app.model.FusedTest
import app.model.LocalTest
import app.settings2.Settings2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The info links of the given types (the contact link for the feedback mail). */
fun TypeQueryFactory.observe(vararg types: ContentType): Flow<List<DialogLinks>> = getContent(*types)

/** Whether the stored settings name an additional language to show beside the questions. */
val Settings2.isEnabled: Boolean get() = additionalLanguage.isNotEmpty()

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
