/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal that gives ON_RESUME
 * through ON_DESTROY the values 1 to 5; every other event keeps 0.
 */
package app.player.ui;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the indices used by event switches.
public abstract class LifecycleEventMapping {
    public static final int[] EVENT_INDEX;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each assignment has its own catch, so an event constant missing at runtime leaves only
        // its own slot at 0.
        try {
            is[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        EVENT_INDEX = is;
    }
}
