/*
 * A single call of guarded work; execute returns its result, or null.
 */
package app.sync

/** Work that runs while the event store is held (a critical section). */
interface SyncWork {
    fun execute(): Any?
}
