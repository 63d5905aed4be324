package V3

import android.view.Window
import androidx.metrics.performance.JankStats

/** androidx.metrics.performance.JankStats.createAndTrack. */
fun h_2(window: Window, frameListener: JankStats.OnFrameListener): JankStats = JankStats.createAndTrack(window, frameListener)
