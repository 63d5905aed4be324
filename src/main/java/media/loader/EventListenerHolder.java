package media.loader;

import android.os.Handler;

import diagnostics.PlaybackAnalytics;

/**
 * Pairs an analytics listener with the Handler its events go through, plus a released flag that
 * starts false.
 */
public final class EventListenerHolder {
    public boolean released;
    public final Handler handler;
    public final PlaybackAnalytics listener;

    public EventListenerHolder(Handler handler, PlaybackAnalytics listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
