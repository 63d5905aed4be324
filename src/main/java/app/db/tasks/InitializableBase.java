/*
 * Adds a one-time initialized flag to a ConfigSession. initialize throws if already done and,
 * unless shouldSkipInit returns true, marks the container and this object initialized.
 * checkInitialized throws until that happens.
 */
package app.db.tasks;

import app.core.ConfigSession;

public abstract class InitializableBase extends ConfigSession {
    public boolean initialized;

    public InitializableBase(AppMeasurementService runtime) {
        super(runtime);
        ((AppMeasurementService) this.container).registerComponent();
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!shouldSkipInit()) {
            ((AppMeasurementService) this.container).markComponentInitialized();
            this.initialized = true;
        }
    }

    public abstract boolean shouldSkipInit();

    /**
     * This overload does not register with the container.
     */
    public InitializableBase(AppMeasurementService runtime, int variant) {
        super(runtime);
    }
}
