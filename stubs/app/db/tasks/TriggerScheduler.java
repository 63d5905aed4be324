// Stand-in: the measurement SDK's trigger registration (the ad services trigger URIs it registers,
// retries and drops), a library internal no served API reaches. Plain holders with the members the
// app's receiver batch calls on a failed registration; nothing registers triggers here.
package app.db.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriggerScheduler {
    public final Object host;
    public boolean triggerInFlight;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedAction retryTask;
    private final List<Object> pending = new ArrayList<>();
    private final TriggerLogger logger = new TriggerLogger();
    private final TriggerPreferences preferences = new TriggerPreferences();

    public TriggerScheduler(Object host) {
        this.host = host;
    }

    /** Checks that the call runs on the measurement worker. */
    public void checkOnWorker() {
    }

    /** Forgets the triggers waiting to be registered. */
    public void resetTriggers() {
        pending.clear();
    }

    public List<Object> pendingTriggers() {
        return pending;
    }

    public TriggerLogger logger() {
        return logger;
    }

    public TriggerPreferences preferences() {
        return preferences;
    }

    /** The measurement log's levels. */
    public static final class TriggerLogger {
        public final LogLevel error = new LogLevel(android.util.Log.ERROR);
        public final LogLevel warn = new LogLevel(android.util.Log.WARN);
    }

    /** Logs at one level. */
    public static final class LogLevel {
        private final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        public void log(Throwable throwable, String message) {
            android.util.Log.println(priority, "FA", message + ": " + throwable);
        }

        public void logPair(Object first, String message, Object second) {
            android.util.Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void logTriple(Object first, String message, Object second, Object third) {
            android.util.Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }

    /** The dropped triggers, by id, with the time they were dropped. */
    public static final class TriggerPreferences {
        private final Map<String, Long> dropped = new HashMap<>();

        public Map<String, Long> loadTriggers() {
            return new HashMap<>(dropped);
        }

        public void saveTriggers(Map<String, Long> triggers) {
            dropped.clear();
            dropped.putAll(triggers);
        }
    }
}
