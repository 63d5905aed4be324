/*
 * Packages a billing connection and a continuation as a suspending function of a scope, so it can
 * serve as a coroutine body.
 */
package billingsetup

import billing.BillingConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs after the billing client's setup succeeded: the connection's setup work. */
class BillingSetupCoroutine(private val connection: BillingConnection, private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
