/*
 * Defines how a login ended and the interfaces its steps use. A step reaches its LoginFlow through
 * ErrorHolder, and the flow takes an ErrorResult holding the request, the outcome and the tokens,
 * or the error message and code on failure.
 */
package app.login

import android.os.Bundle
import i8.r_2

/** How a login ended. */
enum class LoggingLevel { SUCCESS, CANCEL, ERROR }

/** A login's result: the request, how it ended, the tokens it got and, on error, the message and code. */
class ErrorResult(
    @JvmField val request: r_2?,
    @JvmField val code: LoggingLevel,
    @JvmField val token: Any?,
    @JvmField val authenticationToken: Any?,
    @JvmField val errorMessage: String?,
    @JvmField val errorCode: String?,
)

/** A running login: the request it answers, and where its result goes. */
interface LoginFlow {
    val pendingRequest: r_2?

    fun completeWith(result: ErrorResult)
}

/** Holds the login flow it belongs to. */
interface ErrorHolder {
    fun getLoginFlow(): LoginFlow
}

/** A login step that completes its request with the values it got. */
interface RequestContext : ErrorHolder {
    fun complete(request: r_2, values: Bundle)
}
