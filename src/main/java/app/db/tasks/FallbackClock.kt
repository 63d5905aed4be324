/*
 * Wraps one StandaloneMediaClock, built at construction, and exposes its microsecond position and
 * its playback parameters; reading or setting the parameters here reads or sets them on that
 * clock.
 */
package app.db.tasks

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.StandaloneMediaClock

/**
 * The playback clock that runs on its own from a time source (the system's when none is given)
 * while no renderer supplies the position; media3's `StandaloneMediaClock` keeps the time.
 */
class FallbackClock(timeSource: Clock?) {
    private val clock = StandaloneMediaClock(timeSource ?: Clock.DEFAULT)

    /** The position, in microseconds. */
    fun position(): Long = clock.positionUs

    val settings: PlaybackParameters
        get() = clock.playbackParameters

    /** Sets the playback settings; null stands for the defaults. */
    fun setSettings(settings: PlaybackParameters?) {
        // A null argument becomes PlaybackParameters.DEFAULT, so null is never passed on to the
        // clock.
        clock.playbackParameters = settings ?: PlaybackParameters.DEFAULT
    }
}
