// Stand-in: the measurement SDK's delayed retry of a trigger registration, a library internal;
// the retry is scheduled on the main looper and asks the scheduler to register again.
package app.db.tasks;

import android.os.Handler;
import android.os.Looper;

public class DelayedAction {
    public final TriggerScheduler scheduler;
    public final Object host;
    public final int kind;

    public DelayedAction(TriggerScheduler scheduler, Object host, int kind) {
        this.scheduler = scheduler;
        this.host = host;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> scheduler.triggerInFlight = false, delayMillis);
    }
}
