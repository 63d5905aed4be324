package app.analytics2;

/**
 * Empty callback that ignores every event.
 */
public final class NoOpCallback implements Callback {
    /**
     * The event is dropped; nothing is recorded or forwarded.
     */
    @Override
    public final void accept(AnalyticsEvent event) {
    }
}
