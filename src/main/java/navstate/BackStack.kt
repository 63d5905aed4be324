/*
 * Keeps a back stack's entries in a store until they are released.
 */
package navstate

import androidx.lifecycle.LifecycleObserver
import navigation.RouteEntry

/** An observer of a back-stack entry's lifecycle. */
interface EntryObserver : LifecycleObserver

/** A navigator's back-stack state: the store that keeps its entries. */
class BackStackState(val store: EntryStore)

/** The entries kept for a back stack, until released. */
class EntryStore {
    /**
     * A set, so keeping an entry twice stores it once, and releasing an unknown entry does
     * nothing.
     */
    private val entries = LinkedHashSet<RouteEntry>()

    fun keep(entry: RouteEntry) {
        entries.add(entry)
    }

    fun release(entry: RouteEntry) {
        entries.remove(entry)
    }
}
