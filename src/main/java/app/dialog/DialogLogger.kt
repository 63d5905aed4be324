package app.dialog

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.analytics.TrackScreenView

/** The dialogs' screen-view logging under the name they call it: [TrackScreenView]. */
@Composable
fun DialogLogger(screenName: String, analytics: AnalyticsLogger?) = TrackScreenView(screenName, analytics)
