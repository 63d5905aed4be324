/*
 * Holder for the metrics listener, kept in a root view tag by JankStats.
 */
package app.jank;

import app.media.MetricsListener;

public final class MetricsState {
    public MetricsListener listener;
}
