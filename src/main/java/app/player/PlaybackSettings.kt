package app.player

/** The speed and pitch of playback (media3's `PlaybackParameters`). */
typealias PlaybackSettings = androidx.media3.common.PlaybackParameters
