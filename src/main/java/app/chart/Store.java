/*
 * Shared chart holder with current state, an item list that starts as EmptyValues.INSTANCE,
 * settings, two separate locks and a concurrent cache map.
 */
package app.chart;

import app.lambdas.EmptyValues;
import chartstate.ChartSettings;
import sync.Lock;
import sync.Locks;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class Store {
    public ChartState state;
    public List items;
    public ChartSettings settings = new ChartSettings();
    public final Lock primarySignal = Locks.create();
    public final Lock secondarySignal = Locks.create();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public Store() {
        this.items = EmptyValues.INSTANCE;
    }
}
