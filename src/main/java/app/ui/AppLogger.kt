package app.ui

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsLogger
import app.analytics.TrackScreenView

/** Logs [screenName] as the screen shown, once it enters the composition (TrackScreenView). */
@Composable
fun AppLogger(screenName: String, analytics: AnalyticsLogger?) = TrackScreenView(screenName, analytics)
