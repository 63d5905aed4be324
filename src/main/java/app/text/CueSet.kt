package app.text

/** media3's group of cues shown at one time. */
typealias CueSet = androidx.media3.common.text.CueGroup
