/*
 * Pairs a possibly null config with the product resolved for it.
 */
package billing.ui

import app.model.BillingProduct
import app.model.SetConfigHl

data class BillingUiData(
    val setConfigHl: SetConfigHl?,
    val billingProduct: BillingProduct?
)
