/*
 * Pairs a JankStats instance with a ScreenConfig delegate.
 */
package app.jank;

import app.billing.ui.ScreenConfig;

public final class JankStatsHolder {
    public final ScreenConfig delegate;
    public final JankStats jankStats;

    public JankStatsHolder(JankStats jankStats, ScreenConfig screenConfig) {
        this.jankStats = jankStats;
        this.delegate = screenConfig;
    }
}
