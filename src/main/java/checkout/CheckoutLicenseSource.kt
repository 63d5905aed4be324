package checkout

/**
 * The store's billing repository with the local licence source, as the singleton component hands
 * them out for the licence checks.
 */
class CheckoutLicenseSource(
    val billingRepository: Any,
    val licenseLocalSource: Any,
)
