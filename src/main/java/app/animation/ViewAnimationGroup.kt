package app.animation

import android.view.View
import android.view.animation.Interpolator
import kotlin.jvm.internal.l_2
import l2.e0_2

/**
 * Groups view animators so they are started and cancelled together with a shared
 * duration, interpolator and listener.
 */
class ViewAnimationGroup {

    var interpolator: Interpolator? = null
    var listener: l_2? = null

    /** Whether the animators have been started. */
    var state: Boolean = false
    /**
     * A negative value means no duration is applied and each animator keeps its own.
     */
    var duration: Long = -1L
    /**
     * One listener instance is shared by all animators, so it can count their ends together.
     */
    val animationListener: ViewAnimationListener = ViewAnimationListener(this)
    val animations: ArrayList<e0_2> = ArrayList()

    /**
     * Cancels all animators if the group is running.
     */
    fun cancel() {
        // Cancelling a group that is not running does nothing.
        if (!this.state) {
            return
        }
        for (animator in this.animations) {
            animator.b()
        }
        this.state = false
    }

    /**
     * Starts all animators, applying the group's duration, interpolator and listener.
     */
    fun start() {
        // Starting a running group again does nothing, so animators are never started twice.
        if (this.state) {
            return
        }
        for (animator in this.animations) {
            val duration = this.duration
            // Zero is applied as a duration; only negative values are skipped.
            if (duration >= 0L) {
                animator.c(duration)
            }
            val interpolator = this.interpolator
            if (interpolator != null) {
                // The view may already be gone from the reference, in which case the interpolator
                // is skipped.
                val view = animator.a.get() as View?
                if (view != null) {
                    view.animate().setInterpolator(interpolator)
                }
            }
            // The shared listener is attached only when a group listener exists, so start and end
            // counting happens only then.
            if (this.listener != null) {
                animator.d(this.animationListener)
            }
            val view = animator.a.get() as View?
            if (view != null) {
                view.animate().start()
            }
        }
        // Marked running only after every animator has been started.
        this.state = true
    }
}
