/*
 * Runnable that delivers one bandwidth sample to the PlaybackAnalytics held by an
 * EventListenerHolder. run builds an event time and sends a BandwidthSampleEvent under event code
 * 1006. The event carries the elapsed time, the bytes transferred and the bitrate estimate. These
 * values are fixed at construction, so the sample reflects the moment it was created, not when it
 * runs.
 */
package media.loader;

import collect.FixedList;
import collect.FixedLists;

import diagnostics.AnalyticsEventTime;
import diagnostics.PlaybackAnalytics;

import events.BandwidthSampleEvent;

import source.PeriodId;

import tracking.PeriodQueueTracker;

public final class MediaLoadEventRunnable implements Runnable {
    public final EventListenerHolder holder;
    public final int elapsedMs;
    public final long bytesTransferred;

    public final long bitrateEstimate;

    public MediaLoadEventRunnable(EventListenerHolder holder, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.holder = holder;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public final void run() {
        PlaybackAnalytics analytics = this.holder.listener;
        PeriodQueueTracker tracker = analytics.queueTracker;
        // Report against the last queued period, or none when the queue is empty.
        AnalyticsEventTime eventTime = analytics.createEventTime(((FixedList) tracker.queue).isEmpty() ? null : (PeriodId) FixedLists.last((FixedList) tracker.queue));
        analytics.sendEvent(eventTime, 1006, new BandwidthSampleEvent(eventTime, elapsedMs, bytesTransferred, bitrateEstimate));
    }
}
