/*
 * HashSet is not thread-safe, so shared access to pendingSources needs outside locking.
 */
package binding

/** A bound service client: its lock and the task sources still waiting for it. */
class ServiceBinding {
    @JvmField val lock = Any()
    @JvmField val pendingSources: MutableSet<Any?> = HashSet()
}
