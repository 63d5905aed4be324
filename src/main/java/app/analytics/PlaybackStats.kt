/*
 * Holds a playback's fatal error and frame counters as plain mutable fields that callers read and
 * write directly.
 */
package app.analytics

import androidx.media3.exoplayer.ExoPlaybackException

/** Where an analytics event comes from (the player's analytics collector). */
class AnalyticsSource

/** A playback's statistics: its fatal error and the frames dropped and rendered. */
class PlaybackStats {
    @JvmField
    var fatalError: ExoPlaybackException? = null

    @JvmField
    var droppedFrames = 0

    @JvmField
    var renderedFrames = 0
}
