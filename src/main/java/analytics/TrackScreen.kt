package analytics

import androidx.compose.runtime.Composable
import app.analytics.TrackScreenView

/** Logs a screen view for [screenName] through the logger the activity provides. */
@Composable
fun TrackScreen(screenName: String) = TrackScreenView(screenName, null)
