/*
 * Declares the callbacks of a service connection: a controller supplies scopes and requests the
 * service, and listeners receive a result or a failure.
 */
package client

import result.SessionResult

/** Gets the result of a service connection attempt. */
interface ResultListener {
    fun handleResult(result: SessionResult)
}

/** A client's connection to a service: its scopes, the request, and who hears of a failure. */
interface SessionController {
    val failureListener: FailureListener?

    fun getScopes(): Set<Any?>

    fun requestService(accountAccessor: Any?, scopes: Set<Any?>)
}

/** Hears that a connection failed. */
interface FailureListener {
    fun onFailure(result: SessionResult)
}
