/*
 * Posted with a delay on pause; when it fires it only posts a QueuedRunnable wrapping itself onto
 * the registry queue of the tracker held in owner.
 */
package app.db.tasks;

import app.holder.TaggedHolder;
import app.shim.QueuedRunnable;

public final class DelayedUploadTask implements Runnable {

    public final TaggedHolder owner;
    public final long startTime;
    /**
     * Event timestamp of the pause; startTime holds the wall-clock time of posting.
     */
    public final long resumeTime;

    public DelayedUploadTask(TaggedHolder owner, long startTime, long resumeTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.resumeTime = resumeTime;
    }

    @Override
    public final void run() {
        AppForegroundTracker tracker = (AppForegroundTracker) owner.secondary;
        TaskQueue queue = tracker.getServiceRegistry();
        QueuedRunnable wrapper = new QueuedRunnable();
        wrapper.task = this;
        queue.post(wrapper);
    }
}
