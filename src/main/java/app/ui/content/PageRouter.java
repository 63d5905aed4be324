/*
 * Turns a result into an Optional and pushes it to the sink. The Optional is Some holding the
 * store's current value (not the result) when store.matches(result) is true, otherwise None.
 * publish requires sink to be a t_2, because of the cast.
 */
package app.ui.content;

import ac.t_2;
import ac.u_2;

import app.ui.state.None;
import app.ui.state.Optional;
import app.ui.state.Some;

public final class PageRouter {
    public final MemoryCache store;
    public final u_2 sink;

    public PageRouter(MemoryCache store, u_2 sink) {
        this.store = store;
        this.sink = sink;
    }

    public final void publish(Object result) {
        MemoryCache store = this.store;
        Optional value;
        if (store.matches(result)) {
            value = new Some(store.value());
        } else {
            value = None.INSTANCE;
        }

        t_2 typedSink = (t_2) this.sink;
        typedSink.m(value);
    }
}
