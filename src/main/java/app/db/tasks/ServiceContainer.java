/*
 * Gives components access to the context, app store, config, logger and service registry queue.
 */
package app.db.tasks;

import android.content.Context;

import app.gms.flags.FlagValueSupplier;

public interface ServiceContainer {
    Context getContext();

    FlagValueSupplier getAppStore();

    p9.b_2 getConfig();

    AppLogger getLogger();

    TaskQueue getServiceRegistry();
}
