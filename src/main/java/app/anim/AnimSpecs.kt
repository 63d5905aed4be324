/*
 * Declares the shapes animation code works with: a float spec per vector component, a fling's
 * decay curve, and the segments of an arc spline.
 */
package app.anim

import androidx.compose.animation.core.FloatAnimationSpec

/** The float spec that animates the value of one index (a vector's component). */
interface SpecSource {
    /**
     * Each index can have its own spec, so the components of a vector may animate differently.
     */
    fun get(index: Int): FloatAnimationSpec
}

/** A fling's decay, by its velocity threshold, duration, position, start and velocity over time. */
interface DecaySpec {
    fun getVelocityThreshold(): Float

    fun getFlingDuration(velocity: Float): Long

    /**
     * Play time is given in nanoseconds.
     */
    fun getFlingPosition(initialValue: Float, velocity: Float, playTimeNanos: Long): Float

    fun getFlingStart(initialValue: Float, velocity: Float): Float

    fun getFlingValue(initialVelocity: Float, playTimeNanos: Long): Float
}

/**
 * One arc of an arc spline between two key times: its curve type ([mode]), its times and the
 * start and end points.
 */
class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val startTime: Float,
    @JvmField val endTime: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float,
)
