package app.track

/** A track's start and end along its axis, as Kotlin's float range. */
fun Range(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
