package app.animation

import kotlin.jvm.internal.l_2
import o.Z0_2

/**
 * Animation listener with two variants: variant 0 reports the start and the end of all
 * animators of a [ViewAnimationGroup] to the group's listener; variant 1 shows a toolbar
 * view on start and applies a visibility at the end unless cancelled.
 */
class ViewAnimationListener : l_2 {

    /**
     * Selects the behaviour of each callback: 0 for a group listener, 1 for a toolbar view.
     */
    private val variant: Int
    /**
     * Holds a ViewAnimationGroup for variant 0 and a Z0_2 for variant 1; the casts in the
     * callbacks depend on this pairing.
     */
    private val owner: Any

    /** Variant 0: the start was reported. Variant 1: the animation was cancelled. */
    private var started: Boolean = false

    /** Variant 0: number of ended animators. Variant 1: visibility applied at the end. */
    private var index: Int = 0

    constructor(group: ViewAnimationGroup) : super() {
        this.variant = 0
        this.owner = group
        this.started = false
        this.index = 0
    }

    constructor(view: Z0_2, index: Int) : super() {
        this.variant = 1
        this.owner = view
        this.index = index
        this.started = false
    }

    /** Called when the animation is cancelled. */
    override fun a() {
        // Variant 1 records the cancel so that the end callback skips the visibility change;
        // variant 0 ignores cancels.
        when (variant) {
            1 -> started = true
            else -> return
        }
    }

    /** Called when the animation starts. */
    override fun b() {
        when (variant) {
            0 -> {
                // Only the first animator start is reported, so the group listener gets one start
                // for the whole group.
                if (!this.started) {
                    this.started = true
                    val group = this.owner as ViewAnimationGroup
                    group.listener?.b()
                }
            }
            else -> {
                val container = this.owner as Z0_2
                container.a.setVisibility(0)
            }
        }
    }

    /** Called when the animation ends. */
    override fun c() {
        when (variant) {
            0 -> {
                // Counts ended animators; the group end is reported when the count reaches the
                // number of animations, e.g. the third end of three.
                val ended = ++this.index
                val group = this.owner as ViewAnimationGroup
                if (ended == group.animations.size) {
                    group.listener?.c()
                    // Resets the counters and marks the group stopped, so the group can be started
                    // and reported again.
                    this.index = 0
                    this.started = false
                    group.state = false
                }
            }
            else -> {
                // A cancelled animation keeps its current visibility instead of applying the
                // stored one.
                if (!this.started) {
                    val container = this.owner as Z0_2
                    container.a.setVisibility(this.index)
                }
            }
        }
    }
}
