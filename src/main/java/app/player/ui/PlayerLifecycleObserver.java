/*
 * Lifecycle observer that turns an ExoPlayer's playWhenReady on or off as its owner moves through
 * lifecycle events, turning it on only when it is off and resumeOnStart is true.
 */
package app.player.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {

    public final ExoPlayer player;
    public final boolean resumeOnStart;

    public PlayerLifecycleObserver(ExoPlayer player, boolean resumeOnStart) {
        this.player = player;
        this.resumeOnStart = resumeOnStart;
    }

    // Events with ordinals 1 and 2 may resume playback; 3 and 4 pause it.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // In Lifecycle.Event order, ordinals 1 and 2 are ON_START and ON_RESUME and 3 and 4 are
        // ON_PAUSE and ON_STOP; ON_CREATE, ON_DESTROY and ON_ANY change nothing.
        switch (event.ordinal()) {
            case 2:
            case 1: {
                ExoPlayer basePlayer = player;
                if (!basePlayer.getPlayWhenReady() && this.resumeOnStart) {
                    basePlayer.setPlayWhenReady(true);
                }
                break;
            }
            case 3:
            case 4:
                player.setPlayWhenReady(false);
                break;
        }
    }
}
