package trackids

/** Gives the ids of an extractor's tracks (media3's TrackIdGenerator). */
interface TrackIdSource
