package app.playback

/** Told about the playback clock on behalf of the player; the clock keeps it and calls nothing on it yet. */
interface ClockListener
