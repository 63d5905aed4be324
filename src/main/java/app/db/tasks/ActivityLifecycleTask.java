/*
 * Carries out the work for one activity lifecycle event of an AppForegroundTracker. The mode picks
 * the work, and the event time it was built with stamps it. On pause it creates a
 * DelayedUploadTask, stores it in the idleCallback holder and posts it with a 2000 ms delay on the
 * handler of the holder's tracker. On resume it removes that stored task from the same handler, so
 * a resume within the delay stops the task from running. Resume may also restart the engagement
 * timer, clear the pending and first-activity state, retry trigger URI registration, and let the
 * session ticker end an expired session.
 */
package app.db.tasks;

import app.core.ConfigSession;
import app.holder.TaggedHolder;
import app.media.track.ServiceContext;
import app.timing.EngagementTimer;

public final class ActivityLifecycleTask implements Runnable {
    public final int mode; // 0 = paused handling, otherwise resume handling
    /**
     * Event time given by the caller; resume copies it into the timer's start and last times, and
     * pause passes it to the upload task next to the wall-clock time.
     */
    public final long timestamp;
    public final AppForegroundTracker activity;

    public ActivityLifecycleTask(AppForegroundTracker activity, long timestamp, int mode) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                AppForegroundTracker tracker = activity;
                tracker.syncDelegate();
                // Creates the tracker's main-looper handler on the first call and reuses it after
                // that.
                tracker.ensureHandler();
                AppLogger logger = tracker.getLogger();
                long time = timestamp;
                Long boxedTime = time;
                logger.verbose.log(boxedTime, "Activity resumed, time");
                AppMeasurementService runtime = (AppMeasurementService) tracker.container;
                // With this flag on, a restart needs shouldResetTimer() or the first-activity
                // flag; with it off, the stored engagementPending setting takes the place of the
                // first-activity test.
                boolean resetOnResume = runtime.config.isEnabled(null, MeasurementFlags.ENGAGEMENT_RESET_ON_RESUME);
                MeasurementConfig config = runtime.config;
                EngagementTimer elapsedTimer = tracker.elapsedTimer;
                if (resetOnResume) {
                    // A restart cancels the timer's pending task and sets start and last time to
                    // the event time, e.g. a resume stamped 5000 leaves both at 5000.
                    if (config.shouldResetTimer() || tracker.firstActivity) {
                        ((AppForegroundTracker) elapsedTimer.tracker).syncDelegate();
                        ((ScheduledTask) elapsedTimer.pendingTask).cancel();
                        elapsedTimer.startTime = time;
                        elapsedTimer.lastTime = time;
                    }
                } else if (config.shouldResetTimer() || tracker.getSettings().engagementPending.get()) {
                    ((AppForegroundTracker) elapsedTimer.tracker).syncDelegate();
                    ((ScheduledTask) elapsedTimer.pendingTask).cancel();
                    elapsedTimer.startTime = time;
                    elapsedTimer.lastTime = time;
                }
                TaggedHolder idleCallback = tracker.idleCallback;
                AppForegroundTracker owner = (AppForegroundTracker) idleCallback.secondary;
                owner.syncDelegate();
                DelayedUploadTask pendingUpload = (DelayedUploadTask) idleCallback.primary;
                // primary is null until a pause has stored a task, so nothing is removed on a
                // resume that follows no pause.
                if (pendingUpload != null) {
                    owner.handler.removeCallbacks(pendingUpload);
                }
                // Reset only after the timer decision above, so this resume still used the stored
                // value.
                owner.getSettings().engagementPending.set(false);
                owner.syncDelegate();
                owner.firstActivity = false;
                AppMeasurementService ownerRuntime = (AppMeasurementService) owner.container;
                if (ownerRuntime.config.isEnabled(null, MeasurementFlags.TRIGGER_URI_RETRY)) {
                    AppStorage storage = ownerRuntime.storage;
                    AppMeasurementService.requireInitialized(storage);
                    // Both the feature flag and storage's retryTriggerUris must be set;
                    // requireInitialized runs before each storage access.
                    if (storage.retryTriggerUris) {
                        owner.getLogger().verbose.log("Retrying trigger URI registration in foreground");
                        AppMeasurementService.requireInitialized(storage);
                        storage.registerTriggerUris();
                    }
                }
                ServiceContext ticker = tracker.ticker;
                ((AppForegroundTracker) ticker.target).syncDelegate();
                ConfigSession session = (AppForegroundTracker) ticker.target;
                // Expiry is judged by the current wall-clock time rather than the event timestamp,
                // and only after the service reports ready.
                if (((AppMeasurementService) session.container).isReady()) {
                    ((AppMeasurementService) session.container).clock.getClass();
                    ticker.endSessionIfExpired(System.currentTimeMillis(), false);
                }
                return;
            }
            case 0: {
                AppForegroundTracker tracker = activity;
                tracker.syncDelegate();
                tracker.ensureHandler();
                AppLogger logger = tracker.getLogger();
                long time = timestamp;
                Long boxedTime = time;
                logger.verbose.log(boxedTime, "Activity paused, time");
                TaggedHolder idleCallback = tracker.idleCallback;
                AppForegroundTracker owner = (AppForegroundTracker) idleCallback.secondary;
                ((AppMeasurementService) owner.container).clock.getClass();
                long timeMillis = System.currentTimeMillis();
                // The upload task keeps both the wall-clock time of posting and the event
                // timestamp.
                DelayedUploadTask uploadTask = new DelayedUploadTask(idleCallback, timeMillis, time);
                // Stored before posting so that the next resume can find this exact task and
                // remove it.
                idleCallback.primary = uploadTask;
                owner.handler.postDelayed(uploadTask, 2000L);
                // Pause only cancels the timer's pending task; start and last time keep their
                // values until a later resume restarts them.
                if (((AppMeasurementService) tracker.container).config.shouldResetTimer()) {
                    ((ScheduledTask) tracker.elapsedTimer.pendingTask).cancel();
                }
                return;
            }
        }
    }
}
