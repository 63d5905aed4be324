/*
 * Coroutine body that makes an ExoPlayer's playWhenReady match the shouldPlay flag fixed at
 * construction.
 */
package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerPlaybackSync extends Gb.i_2 implements Nb.e_2 {

    public final ExoPlayer player;
    public final boolean shouldPlay;

    public PlayerPlaybackSync(boolean shouldPlay, ExoPlayer player, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldPlay = shouldPlay;
        this.player = player;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored; each run copies both fields into a new instance bound to
        // the given continuation.
        return new PlayerPlaybackSync(this.shouldPlay, this.player, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PlayerPlaybackSync) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        P9.b_2.j0(result);
        // The setter is called only when the current value differs, so a player that already
        // matches gets no call; e.g. shouldPlay false with playWhenReady false leaves the player
        // untouched.
        if (this.shouldPlay) {
            if (!this.player.getPlayWhenReady()) {
                this.player.setPlayWhenReady(true);
            }
        } else if (this.player.getPlayWhenReady()) {
            this.player.setPlayWhenReady(false);
        }
        return zb.z_2.a;
    }
}
