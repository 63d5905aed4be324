package app.playback

import app.player.MediaInfo

/** Frames dropped and rendered since the last report. */
class FrameCounters(@JvmField val droppedCount: Int, @JvmField val renderedCount: Int)

/** The player's current state that its listeners read. */
class PlayerState(@JvmField var mediaInfo: MediaInfo?)

/** The player and its state. */
class PlayerCore(@JvmField val player: PlayerState)
