/*
 * Fans one event out to every listener in array order; an exception from one listener stops
 * delivery to the listeners after it.
 */
package app.holder;

public final class CompositeListener implements listeners.Listener {
    public final listeners.Listener[] listeners;

    public CompositeListener(listeners.Listener[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void dispatch(events.EventData event) {
        for (listeners.Listener listener : this.listeners) {
            listener.dispatch(event);
        }
    }
}
