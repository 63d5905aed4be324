/*
 * Sends log messages on to Timber at debug, info, warning or error priority; the alias fields and
 * INSTANCE all point at this one object.
 */
package logging

import timber.log.Timber

/**
 * The app's log. Every message goes on to Timber; the callers reach it directly or through one of
 * the names below, which all stand for this same log.
 */
object AppLog {
    @JvmField val logWriter: AppLog = this
    @JvmField val tree: AppLog = this
    @JvmField val shared: AppLog = this
    @JvmField val instance: AppLog = this
    @JvmField val root: AppLog = this
    @JvmField val logger: AppLog = this
    @JvmField val writer: AppLog = this

    val INSTANCE: AppLog get() = this

    /**
     * log, write and debug all log at debug priority.
     */
    @JvmStatic fun log(message: String) = Timber.d(message)

    @JvmStatic fun write(message: String) = Timber.d(message)

    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun info(message: String) = Timber.i(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)

    /**
     * e and error both log the throwable at error priority.
     */
    @JvmStatic fun e(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic fun error(throwable: Throwable) = Timber.e(throwable)
}
