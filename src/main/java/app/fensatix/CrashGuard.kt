package app.fensatix

import app.achievements.CrashReporter
import app.achievements.ErrorTracker
import app.instrument.FensaTixType
import app.list.AppState
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects that crashed under the crash shield.
 * Reported objects are held in a **weakly-referenced** set so tracking them does not block their
 * garbage collection. Nothing is recorded unless [enabled] is set; when [AppState] allows it, errors
 * are also forwarded to the crash reporter and the error tracker.
 */
object CrashGuard {

    @JvmField
    val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun report(throwable: Throwable?, objectContext: Any) {
        // While disabled, crashes leave no trace, and isReported stays false for them.
        if (!enabled) return
        // The object is recorded even when AppState blocks forwarding, so isReported turns true
        // either way.
        reportedObjects.add(objectContext)
        if (AppState.isEnabled()) {
            CrashReporter.report(throwable)
            ErrorTracker.track(throwable, FensaTixType.FensaTix).send()
        }
    }

    /**
     * Membership follows equals and hashCode, not identity.
     */
    @JvmStatic
    fun isReported(objectContext: Any): Boolean = objectContext in reportedObjects
}
