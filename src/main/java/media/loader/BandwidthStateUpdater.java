/*
 * Applies a network type change to a shared BandwidthEstimator. The new type is adopted only if it
 * differs from the current one and either no type is set yet (0) or the estimator resets on
 * changes. For any type other than 0, 1 and 8, it then seeds a bitrate estimate for that type,
 * reports the partial sample gathered so far, and clears the byte, time and percentile history.
 */
package media.loader;

import android.os.SystemClock;

public final class BandwidthStateUpdater {
    public final BandwidthEstimator estimator;

    public BandwidthStateUpdater(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }

    public final void onNetworkTypeChanged(int networkType) {
        BandwidthEstimator estimator = this.estimator;
        // Everything runs under the estimator's lock, so the reset does not interleave with other
        // code that synchronizes on it.
        synchronized (estimator) {
            int current = estimator.networkType;
            if ((current == 0 || estimator.resetOnNetworkTypeChange) && current != networkType) {
                estimator.networkType = networkType;
                // Types 0, 1 and 8 keep the current estimate.
                if (networkType == 1 || networkType == 0 || networkType == 8) {
                    return;
                }
                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                estimator.clock.getClass();
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // With no active streams the elapsed time is reported as 0; otherwise it is the
                // time since the sample started, narrowed to int.
                int elapsed = estimator.streamCount > 0 ? (int) (jElapsedRealtime - estimator.sampleStartTimeMs) : 0;
                long j = estimator.sampleBytesTransferred;
                estimator.notifyBandwidthSample(elapsed, j, estimator.bitrateEstimate);
                estimator.sampleStartTimeMs = jElapsedRealtime;
                estimator.sampleBytesTransferred = 0L;
                estimator.totalBytesTransferred = 0L;
                estimator.totalElapsedTimeMs = 0L;
                PercentileTracker tracker = estimator.slidingPercentile;
                // Resets the tracker to empty with no known sort order, so its next add re-sorts
                // from scratch.
                tracker.samples.clear();
                tracker.sortOrder = -1;
                tracker.nextSampleIndex = 0;
                tracker.totalWeight = 0;
            }
        }
    }
}
