/*
 * Groups a Scheduler with a DispatchHandle in two public final fields fixed at construction.
 */
package app.dispatch2;

import app.scheduling.Scheduler;

public final class DispatcherBundle {

    public final Scheduler scheduler;
    public final DispatchHandle executor;

    public DispatcherBundle(Scheduler scheduler, DispatchHandle executor) {
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
