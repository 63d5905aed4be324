package playback

/** Told a player's playback events. */
interface PlaybackEventListener
