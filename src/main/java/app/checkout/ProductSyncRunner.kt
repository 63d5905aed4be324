/*
 * Calls syncProducts with the latest active disciplines and valid licences each time either stream
 * emits; run suspends while the streams stay active.
 */
package app.checkout

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class ProductSyncRunner(
    private val context: ContentSyncContext,
) {
    suspend fun run() = coroutineScope {
        combine(
            context.settings.appSettings.map { it.activeDisciplines },
            context.licenseRepository.observeValidLicenses(),
            ::Pair,
        )
            .collect(context::syncProducts)
    }
}
