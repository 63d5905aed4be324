package app.player

/** media3's media metadata. */
typealias MediaInfo = androidx.media3.common.MediaMetadata

/** media3's tracks. */
typealias TrackSet = androidx.media3.common.Tracks

/** media3's playback parameters. */
typealias PlaybackStatus = androidx.media3.common.PlaybackParameters

/** Told what the player has: its metadata, tracks, cues and playback parameters. */
interface PlayerListener {
    fun onMetadata(info: MediaInfo?) {}

    fun onTracks(tracks: TrackSet?) {}

    fun onCues(cues: app.text.CueSet?) {}

    fun onStatus(status: PlaybackStatus?) {}

    fun onCueList(cues: MutableList<*>?) {}
}
