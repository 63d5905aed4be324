package tasks

/** The changes of a pointer input event, by pointer id, with the event they came from. */
class TimelineResult(@JvmField val changes: Any?, @JvmField val event: Any?)
