/*
 * Describes where events go and how urgently. The Builder requires a backend name and defaults the
 * priority and extras.
 */
package app.transport

import app.priority.Priority

/** A transport context: the backend events go to, their priority and the backend's extras. */
class TransportInfo(@JvmField val backend: String, @JvmField val priority: Priority, @JvmField val extras: ByteArray?) {
    /**
     * Each build creates a new TransportInfo from the builder's current fields.
     */
    class Builder {
        private var backend: String? = null

        @JvmField
        var priority: Priority = Priority.DEFAULT

        @JvmField
        var extras: ByteArray? = null

        /**
         * A null name fails at once with NullPointerException rather than at build.
         */
        fun setBackend(name: String?): Builder {
            backend = name ?: throw NullPointerException("Null backendName")
            return this
        }

        /**
         * Fails with IllegalStateException if setBackend was never called. Priority stays DEFAULT
         * and extras stays null unless they were set.
         */
        fun build(): TransportInfo =
            TransportInfo(backend ?: throw IllegalStateException("Missing required properties: backendName"), priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
