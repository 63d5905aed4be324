/*
 * A media clock contract giving a position in microseconds and exchanging media3
 * PlaybackParameters.
 */
package app.playback

import androidx.media3.common.PlaybackParameters

/** A clock that gives the playback position, and the playback settings it runs at. */
interface PlaybackClock {
    /** The position, in microseconds. */
    fun getResponseSize(): Long

    /** Whether silence was skipped since the last call. */
    fun isPending(): Boolean

    /**
     * trailers reads the current parameters and sendHeaders sets them; null is allowed both ways.
     */
    fun trailers(): PlaybackParameters?

    fun sendHeaders(requestHeaders: PlaybackParameters?)
}
