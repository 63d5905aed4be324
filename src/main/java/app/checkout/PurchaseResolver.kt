package app.checkout

import app.config.SettingsProxy
import app.flow2.BillingRepository
import app.flow2.QuestionDao
import app.model.BillingProduct
import app.model.SetConfigHl

/**
 * Resolves a set code into its set config and the billing product sold for it, if any.
 */
class PurchaseResolver(private val contentRepository: QuestionDao, private val billingRepository: BillingRepository) {
    suspend fun getTest(code: String): Pair<SetConfigHl, BillingProduct?> {
        val setConfig = contentRepository.getSet(code)!!
        val products = billingRepository.loadProducts()

        // SKU configured for this set; empty when none is mapped
        val sku = SettingsProxy.config.productGroups()[setConfig.contentSet.group] ?: ""

        // The product is null when no fetched product has exactly the SKU configured for this set.
        return Pair(
            setConfig,
            products.firstOrNull { it.sku == sku }
        )
    }

    /** The product sold for a set, as the purchase sheet reads it; none while no set is given. */
    suspend fun resolve(config: SetConfigHl?): BillingProduct? = config?.let { getTest(it.contentSet.code).second }
}
