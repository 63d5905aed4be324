/*
 * Serves as the cleanup result of a Compose disposable effect. When the effect leaves composition,
 * dispose() unregisters the stored destination listener from its NavController, so it stops
 * receiving route changes.
 */
package com.fenrorio.itheory;

import androidx.navigation.NavController;
import androidx.compose.runtime.DisposableEffectResult;

/** Removes the listener from the host's destination listeners when disposed. */
public final class DestinationListenerDisposer implements DisposableEffectResult {
    public final int kind;
    public final NavController owner;
    public final DestinationChangeListener listener;

    public DestinationListenerDisposer(NavController navigationHost, DestinationChangeListener routeListener, int i10) {
        this.kind = i10;
        this.owner = navigationHost;
        this.listener = routeListener;
    }

    @Override
    public final void dispose() {
        // Both branches perform the same removal, so any kind value ends with the listener
        // unregistered.
        switch (this.kind) {
            case 0: {
                DestinationChangeListener value = (DestinationChangeListener) this.listener;
                this.owner.removeOnDestinationChangedListener(value);
                return;
            }
            default: {
                DestinationChangeListener value2 = (DestinationChangeListener) this.listener;
                this.owner.removeOnDestinationChangedListener(value2);
                return;
            }
        }
    }
}
