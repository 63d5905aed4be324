package app.ui

/** A content set's config with the product sold for it (billing.ui.BillingUiData). */
typealias ConfigUiState = billing.ui.BillingUiData
