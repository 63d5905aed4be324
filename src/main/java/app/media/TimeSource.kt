package app.media

/** The clock media playback reads its time from (media3's `Clock`). */
typealias TimeSource = androidx.media3.common.util.Clock
