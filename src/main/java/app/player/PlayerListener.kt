/*
 * Player callbacks with empty default bodies, so an implementer overrides only the ones it needs;
 * every argument may be null.
 */
package app.player

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Tracks
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.text.CueGroup

/** Told what the player has: its metadata, tracks, cues and playback parameters. */
interface PlayerListener {
    fun onMetadata(info: MediaMetadata?) {}

    fun onTracks(tracks: Tracks?) {}

    fun onCues(cues: CueGroup?) {}

    fun onStatus(status: PlaybackParameters?) {}

    /**
     * Takes a raw mutable list of any element type, unlike the CueGroup that onCues takes.
     */
    fun onCueList(cues: MutableList<*>?) {}
}
