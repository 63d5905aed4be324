/*
 * Factory for the host object given to a loader's copy, possibly null.
 */
package app.factory

/** Makes the host a loader's copy is given. */
interface HostFactory {
    fun createHost(): Any?
}
