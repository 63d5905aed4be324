package app.playback

import androidx.media3.common.MediaMetadata

/** Frames dropped and rendered since the last report. */
class FrameCounters(@JvmField val droppedCount: Int, @JvmField val renderedCount: Int)

/** The player's current state that its listeners read. */
class PlayerState(@JvmField var mediaInfo: MediaMetadata?)

/** The player and its state. */
class PlayerCore(@JvmField val player: PlayerState)
