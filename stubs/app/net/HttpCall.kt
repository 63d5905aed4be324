// Stand-in: OkHttp's call as its exchange sees it (`RealCall`'s cancel flag, client and
// message-done step are internal to OkHttp, which no public API reaches).
package app.net

import java.io.IOException

/** An HTTP call that an exchange carries a request and its response for. */
interface HttpCall {
    val canceled: Boolean

    val client: Any?

    /** Told that the request or the response of [exchange] is done; gives back the failure to throw. */
    fun onMessageDone(exchange: Any, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException?
}
