/*
 * Exposes the setup scope typed as Any?, so callers must cast it before they can use it.
 */
package billing

/** The billing client's connection, with the scope its setup work runs in. */
interface BillingConnection {
    val scope: Any?
}
