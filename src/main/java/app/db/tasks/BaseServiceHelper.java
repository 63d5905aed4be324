/*
 * A ConfigSession base whose syncDelegate forwards to the service registry of the owning
 * AppMeasurementService.
 */
package app.db.tasks;

import app.core.ConfigSession;

public abstract class BaseServiceHelper extends ConfigSession {

    @Override
    public final void syncDelegate() {
        ((AppMeasurementService) container).getServiceRegistry().syncDelegate();
    }

    public BaseServiceHelper(AppMeasurementService runtime) {
        super(runtime);
    }
}
