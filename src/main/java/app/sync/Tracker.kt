package app.sync

/** Tracks the progress of a sync. */
interface Tracker
