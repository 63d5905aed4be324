/*
 * Logs each frame that JankStats flags as janky at verbose level under the tag Jank.
 */
package metrics

import android.util.Log
import androidx.metrics.performance.FrameData
import androidx.metrics.performance.JankStats

/** The listener the activity's JankStats reports each frame to: janky frames are logged. */
class FrameListener : JankStats.OnFrameListener {
    override fun onFrame(volatileFrameData: FrameData) {
        if (volatileFrameData.isJank) Log.v("Jank", volatileFrameData.toString())
    }
}
