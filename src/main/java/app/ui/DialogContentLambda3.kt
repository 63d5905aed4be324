/*
 * Restart callback that calls the composable chosen by kind again, casting payload to the type
 * that composable takes. Kinds 0 to 4 each name one screen or card, and any other kind shows an
 * onboarding page.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.achievements.InfoDialog
import app.model.ScoreRank
import app.model.OnboardingPageData
import app.model.Rank
import app.onboarding.ui.PageContent
import app.ui2.ExamTitle
import app.ui2.RevisionBookCard
import app.ui2.SimulationExamScreen
import app.ui2.SimulationScoreCard
import kotlin.jvm.functions.Function2
import androidx.navigation.NavController

/**
 * Restart lambda that recomposes the composable selected by [kind] with [payload].
 */
class DialogContentLambda3(
    private val changedBits: Int,
    private val kind: Int,
    private val payload: Any,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Every branch ORs 1 into the captured bits before updateChangedFlags, so each one
        // rebuilds its mask the same way, whatever changed value was passed in.
        when (kind) {
            0 -> ExamTitle(payload as String, composer, updateChangedFlags(changedBits or 1))
            1-> RevisionBookCard(payload as Rank, composer, updateChangedFlags(changedBits or 1))
            2-> SimulationScoreCard(payload as ScoreRank, composer, updateChangedFlags(changedBits or 1))
            3-> SimulationExamScreen(payload as NavController, composer, updateChangedFlags(changedBits or 1))
            4-> InfoDialog(payload as (Any?) -> Unit, composer, updateChangedFlags(changedBits or 1))
            else -> PageContent(payload as OnboardingPageData, composer, updateChangedFlags(changedBits or 1))
        }
    }
}
