/*
 * Fetches the last location, then computes and stores a distance for every teacher with both
 * coordinates, running them concurrently in the given scope.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.AppLog

class LocationUpdateJob(private val service: LocationFetcher) {
    suspend fun run(scope: CoroutineScope) {
        AppLog.info("updateLocation: ...")
        val location = try {
            service.awaitLastLocation()
        } catch (e: Exception) {
            AppLog.error(e)
            // A failed lookup is logged and ends the run without setting loaded, so a later call
            // tries again.
            return
        }
        // The location is fetched before this check, so even an already-loaded run performs the
        // lookup.
        if (LocationFetcher.loaded) return
        AppLog.info("updateLocation: $location")
        service.contentDAO
            .teachers()
            .filter { it.latitude != null && it.longitude != null }
            .map {
                scope.async {
                    SaveDistanceJob(it, location, service).run()
                }
            }.awaitAll()
        // The flag is set only after every distance job has finished.
        LocationFetcher.loaded = true
    }
}
