package com.fenrorio.itheory;

import navigation.NavigationHost;
import navigation.RouteListener;
import runtime.EffectDisposable;

/** Removes the listener from the host's destination listeners when disposed. */
public final class DestinationListenerDisposer implements EffectDisposable {
    public final int kind;
    public final NavigationHost owner;
    public final RouteListener listener;

    /**
     * i10 is stored as kind and picks the branch in dispose.
     */
    public DestinationListenerDisposer(NavigationHost navigationHost, RouteListener routeListener, int i10) {
        this.kind = i10;
        this.owner = navigationHost;
        this.listener = routeListener;
    }

    @Override
    public final void dispose() {
        // Kind 0 and every other kind both remove the listener from the owner's list.
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the listener is not a
                // DestinationChangeListener.
                DestinationChangeListener value = (DestinationChangeListener) this.listener;
                this.owner.destinationListeners.remove(value);
                return;
            }
            default: {
                DestinationChangeListener value2 = (DestinationChangeListener) this.listener;
                this.owner.destinationListeners.remove(value2);
                return;
            }
        }
    }
}
