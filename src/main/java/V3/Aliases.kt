package V3

import android.view.Window
import androidx.metrics.performance.JankStats

/** androidx.metrics.performance.PerformanceMetricsState.Holder: a is its state, h is putState. */
typealias o_2 = androidx.metrics.performance.PerformanceMetricsState.Holder

/** androidx.metrics.performance.JankStats.createAndTrack. */
fun h_2(window: Window, frameListener: JankStats.OnFrameListener): JankStats = JankStats.createAndTrack(window, frameListener)
