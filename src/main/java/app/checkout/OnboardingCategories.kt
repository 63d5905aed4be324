/*
 * Reads a config's categories, passing CategoryKeys.excludedCategories to the lookup, and supplies
 * the flow block that emits the onboarding pages. The block passes the notification-only flag on
 * to onboardingItems.
 */
package app.checkout

import app.model.CategoryHl
import app.model.CategoryKeys
import app.repository.CategoryRepository
import content.ConfigRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The categories of the content sets the config names, the special ones among them. */
internal fun CategoryRepository.getCategories(config: String): Flow<List<CategoryHl>> =
    database.findCategoriesByConfig(config, null, CategoryKeys.excludedCategories)

/** The flow block of the onboarding pages: emits the pages onboardingItems builds. */
class OnboardingItemsBuilder(
    private val config: ConfigRepository,
    private val notificationOnly: Boolean,
    private val completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    // Every page list that onboardingItems emits goes to the collector unchanged.
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(onboardingItems(config, notificationOnly))
}
