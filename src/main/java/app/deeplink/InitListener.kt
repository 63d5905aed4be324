/*
 * Lets an implementer take Branch's init result as a JSON object and the app's ResponseError.
 * onInitFinished turns a BranchError into a ResponseError built from its message and code, and
 * passes null on when there is no error.
 */
package app.deeplink

import app.adapter.ResponseError
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/**
 * Branch's session init listener: receives a deep-link session's start, its link parameters or the
 * error it ended with.
 */
interface InitListener : Branch.BranchReferralInitListener {
    fun onResponse(json: JSONObject?, error: ResponseError?)

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) =
        onResponse(referringParams, error?.let { ResponseError(it.message, it.errorCode) })
}
