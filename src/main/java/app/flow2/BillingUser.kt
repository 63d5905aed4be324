package app.flow2

import app.model.License

/** The store's user as licence sync reads them: the licences their Play purchases give. */
data class BillingUser(val licenses: List<License>)
