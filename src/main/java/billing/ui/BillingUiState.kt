/*
 * Models the purchase sheet as exactly one of loading, error or a ready product, so a when over
 * BillingUiState can be exhaustive.
 */
package billing.ui

import app.model.BillingProduct
import app.model.SetConfigHl

/** The purchase sheet's state: loading until a set is given, an error when no product sells it. */
sealed interface BillingUiState

data object LoadingState : BillingUiState

data object ErrorState : BillingUiState

/** A set's product, ready to buy, with the info links shown under it. */
data class BillingContentState(
    val product: BillingProduct,
    val setConfig: SetConfigHl,
    val list: List<ListItems>?,
) : BillingUiState
