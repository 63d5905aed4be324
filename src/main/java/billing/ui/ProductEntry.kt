/*
 * Wraps the user data flow so the link list collects it through an operator flow.
 */
package billing.ui

import app.flow2.OperatorFlow
import kotlinx.coroutines.flow.FlowCollector
import room.UserDataRepository

/** The user data, as the purchase sheet's link list reads it: an operator flow (catch) that passes each failure on. */
val UserDataRepository.productEntry: OperatorFlow
    get() = OperatorFlow(userData, 5, PassFailureOn)

/**
 * Rethrowing leaves each failure unhandled here, passing it on downstream.
 */
private val PassFailureOn: suspend (FlowCollector<Any?>, Throwable) -> Unit = { _, failure -> throw failure }
