/*
 * Holds the state that ActivityLifecycleTask works on: a session ticker, an engagement timer, a
 * holder for the deferred pause task, a lazily created main-looper handler and a first-activity
 * flag. The constructor links the timer back to this tracker and starts it at the current elapsed
 * realtime.
 */
package app.db.tasks;

import android.os.Looper;
import android.os.SystemClock;

import app.holder.TaggedHolder;
import app.media.track.ServiceContext;
import app.os.LooperHandler;
import app.timing.EngagementTimer;

public final class AppForegroundTracker extends MeasurementComponent {
    public LooperHandler handler;
    /**
     * Starts true and is cleared on the first resume; until then a resume can restart the timer.
     */
    public boolean firstActivity = true;
    public final ServiceContext ticker;
    public final EngagementTimer elapsedTimer;
    public final TaggedHolder idleCallback;

    public AppForegroundTracker(AppMeasurementService runtime) {
        super(runtime);
        this.ticker = new ServiceContext(this, 4);
        EngagementTimer timer = new EngagementTimer();
        timer.tracker = this;
        timer.pendingTask = new ScheduledTask(timer, (AppMeasurementService) this.container, 2);
        ((AppMeasurementService) this.container).clock.getClass();
        // The timer starts on the elapsed-realtime clock; later restarts use the event timestamps
        // instead.
        long now = SystemClock.elapsedRealtime();
        timer.lastTime = now;
        timer.startTime = now;
        this.elapsedTimer = timer;
        this.idleCallback = new TaggedHolder(this, 11);
    }

    @Override
    public final boolean shouldSkipInit() {
        return false;
    }

    public final boolean checkElapsed(long now, boolean firstEvent, boolean pauseIfIdle) {
        return elapsedTimer.record(now, firstEvent, pauseIfIdle);
    }

    public final void ensureHandler() {
        syncDelegate();
        // Created on the first call only; later calls keep the same handler.
        if (this.handler == null) {
            this.handler = new LooperHandler(Looper.getMainLooper(), 1);
        }
    }
}
