/*
 * Starts a Branch deep-link session for an activity: sessionBuilder wraps Branch's builder, the
 * caller sets callback, data and reinitialize, then calls start.
 */
package links

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch

/** Branch's session start for an activity (Branch.sessionBuilder). */
object DeepLinkSessions {
    @JvmStatic
    fun sessionBuilder(activity: Activity): SessionBuilder = SessionBuilder(Branch.sessionBuilder(activity))
}

/**
 * Branch's InitSessionBuilder with its settings as properties: [start] hands the listener and the
 * link data to Branch and starts the session, or restarts it when [reinitialize] is set.
 */
class SessionBuilder(private val builder: Branch.InitSessionBuilder) {
    var callback: Branch.BranchReferralInitListener? = null
    var data: Uri? = null
    var reinitialize: Boolean = false

    /**
     * An unset callback or data leaves the builder as it was; both are applied before init or
     * reInit, which starts the session.
     */
    fun start() {
        callback?.let { builder.withCallback(it) }
        data?.let { builder.withData(it) }
        if (reinitialize) builder.reInit() else builder.init()
    }
}
