/*
 * Composes the statistic screen's loaded content with a test ad repository supplied through
 * LocalAdRepository. It then reads back the reports that repository received. A repository that
 * shows ads gets one banner request for the "statistic" placement, and the base repository gets
 * none.
 */
package app.runtime

import achievements.ui.LoadedState
import achievements.ui.UiStateContent
import adsui.LocalAdRepository
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import app.model.CategoryStatistic
import app.theme.AppTheme
import handlers.AdRepository
import handlers.AdType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The statistic screen's ad slot asks the activity's ad repository for a banner of its placement
 * while the repository shows ads, and asks nothing of the app's own repository, which shows none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h1600dp")
class AdSlotTest {

    @get:Rule
    val rule = createComposeRule()

    /** A repository that keeps its reports, with the app's answer to whether ads are shown (none). */
    private open class Ads : AdRepository {
        // Each report call is kept as its ad type and message, and the tests read the list as the
        // requests the slot made.
        val reports = mutableListOf<Pair<AdType, String?>>()
        override fun report(context: Any, type: AdType, message: String?) {
            reports += type to message
        }
    }

    /**
     * Changes only the answer to whether ads are shown, so any difference in reports comes from
     * that answer alone.
     */
    private class ShownAds : Ads() {
        override suspend fun shouldShowAds() = true
    }

    /**
     * A loaded statistic state with no achievements, enough for UiStateContent to draw the screen
     * that holds the ad slot.
     */
    private val state = LoadedState(
        Statistic(CategoryStatistic(12, 0, 0, 0, 0, 12), emptyMap(), System.currentTimeMillis(), null),
        false,
        AchievementGroup(),
        null,
    )

    private fun requestsOf(ads: Ads): List<Pair<AdType, String?>> {
        // The repository reaches the slot only through the composition local, so swapping the
        // provided value is the whole difference between the two tests.
        rule.setContent { AppTheme { CompositionLocalProvider(LocalAdRepository provides ads) { UiStateContent(Modifier, state) } } }
        rule.waitForIdle()
        return ads.reports
    }

    @Test
    fun theStatisticSlotRequestsABannerOnlyWhileAdsAreShown() {
        // Exactly one banner request, with the placement name as its message.
        assertEquals(listOf(AdType.BANNER to "statistic"), requestsOf(ShownAds()))
    }

    @Test
    fun theAppsOwnRepositoryShowsNoAds() {
        assertEquals(emptyList<Any>(), requestsOf(Ads()))
    }
}
