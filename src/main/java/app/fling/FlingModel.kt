/*
 * Reproduces Android's fling physics: DecelUtils builds, on first use, a 101-entry table of
 * distance share against time share, and coefficients interpolates it; FlingModel turns a start
 * velocity into total distance in pixels and duration in milliseconds. The shares only make sense
 * once scaled by a flingInfo's distance and duration.
 */
package app.fling

import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

/** Android's scroll friction (ViewConfiguration.getScrollFriction). */
object FlingFriction {
    const val DEFAULT = 0.015f
}

object FlingConstants {
    /** ln(0.78) / ln(0.9), the rate at which Android's fling decelerates. */
    @JvmField
    val decelerationRate: Double = ln(0.78) / ln(0.9)

    const val INFLEXION = 0.35f
    const val GRAVITY_EARTH = 9.80665f
    const val INCHES_PER_METER = 39.37f
}

/** A fling of [velocity]: how far it goes and how long it takes (ms). */
class FlingInfo(@JvmField val velocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

/** The share of the distance and of the velocity at a point of a fling (Android's fling spline). */
class FlingCoefficients(@JvmField val distanceFactor: Float, @JvmField val velocityFactor: Float)

/** Android's fling spline: the distance covered over the fling's time, sampled at 100 points. */
object DecelUtils {
    private const val SAMPLES = 100
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    /**
     * P1 = 0.5 × 0.35 = 0.175 and P2 = 1 − 1 × 0.65 = 0.35, the inner control points of the cubic
     * that maps the curve parameter x to elapsed time.
     */
    private const val P1 = START_TENSION * FlingConstants.INFLEXION
    private const val P2 = 1.0f - END_TENSION * (1.0f - FlingConstants.INFLEXION)
    private val positions = FloatArray(SAMPLES + 1)

    init {
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            // Bisects x until the time curve is within 1e-5 of alpha; xMin carries over between
            // samples because alpha only grows, so the last root stays a lower bound.
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1E-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x
        }
        positions[SAMPLES] = 1.0f
    }

    /** The distance and velocity coefficients at [time], the fling's elapsed share (0 to 1). */
    @JvmStatic
    fun coefficients(time: Float): FlingCoefficients {
        // E.g. time 0.253 gives index 25: velocity is (positions[26] − positions[25]) / 0.01 and
        // distance is positions[25] + 0.003 × velocity; a time of 1 or more keeps distance 1 and
        // velocity 0.
        val index = (SAMPLES * time).toInt()
        var distance = 1f
        var velocity = 0f
        if (index < SAMPLES) {
            val tInf = index.toFloat() / SAMPLES
            val tSup = (index + 1).toFloat() / SAMPLES
            val dInf = positions[index]
            val dSup = positions[index + 1]
            velocity = (dSup - dInf) / (tSup - tInf)
            distance = dInf + (time - tInf) * velocity
        }
        return FlingCoefficients(distance, velocity)
    }
}

/** Android's fling physics for a scroll [friction] on a screen of [density]. */
class FlingModel(@JvmField val friction: Float, density: Density) {
    /** Gravity in pixels per second squared, times the deceleration factor. */
    @JvmField
    val coefficient: Float =
        FlingConstants.GRAVITY_EARTH * FlingConstants.INCHES_PER_METER * density.density * 160f * 0.84f

    /** The log of the fling's deceleration for [velocity]. */
    fun logDeceleration(velocity: Float): Double =
        ln(FlingConstants.INFLEXION * abs(velocity) / (friction * coefficient).toDouble())

    /**
     * Example: friction 0.015 and density 2 give friction × coefficient ≈ 1557; velocity 4000 then
     * gives l ≈ −0.106, duration ≈ 924 ms and distance ≈ 1295 px. The sign of velocity is dropped;
     * velocity 0 makes l −∞ and both results 0.
     */
    fun flingInfo(velocity: Float): FlingInfo {
        val l = logDeceleration(velocity)
        val rateMinusOne = FlingConstants.decelerationRate - 1.0
        val duration = (1000.0 * exp(l / rateMinusOne)).toLong()
        val distance = (friction * coefficient * exp(FlingConstants.decelerationRate / rateMinusOne * l)).toFloat()
        return FlingInfo(velocity, distance, duration)
    }
}
