/*
 * Tracks use cases for the camera. Each AttachEntry pairs a session and use-case configuration
 * with two flags, and SessionSpecBuilder gathers session configurations into a list.
 */
package camerastate

/** A use case's session configuration. */
interface SessionSpec

/** A use case's configuration. */
interface UseCaseSpec

/** A use case as the camera knows it: its session and configuration, whether it is attached and active. */
class AttachEntry(@JvmField val session: SessionSpec, @JvmField val spec: UseCaseSpec) {
    /**
     * Both flags start false and change only when a caller sets them.
     */
    @JvmField var attached: Boolean = false
    @JvmField var active: Boolean = false
}

/** Collects the session configurations of the attached use cases. */
class SessionSpecBuilder {
    @JvmField val specs = ArrayList<SessionSpec>()

    /**
     * Keeps insertion order and duplicates, and filters nothing.
     */
    fun add(spec: SessionSpec) {
        specs.add(spec)
    }
}

/** The images an image reader can hold. */
interface ImageQueue {
    fun capacity(): Int
}

/** A call posted later: the owner's kind of work with its two values. */
class DeferredCall(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {}
}
