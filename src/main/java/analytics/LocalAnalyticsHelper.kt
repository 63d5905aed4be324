package analytics

import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.AnalyticsLogger

/** The analytics logger the activity provides to its screens; none outside the app's content. */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsLogger?> { null }
