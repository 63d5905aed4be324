/*
 * Emits the action matching a route to a ScreenViewModel, with emissions serialised by its mutex.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

class LoadRouteCoroutine(
    private val initialRoute: String?,
    private val sourceEntry: ScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val route = initialRoute
        // Dialog routes emit nothing.
        if (route != null && route.contains("dialogs_route", false)) {
            return
        }

        val entry = sourceEntry
        val mutex = entry.mutex

        mutex.lock(null)
        try {
            // The query is dropped, so settings_route?voucher=x looks up settings_route. A null
            // route looks up the empty key, and a missing key gives defaultAction.
            val navScreen = route?.substringBefore("?") ?: ""
            val action = entry.actionsByRoute.getOrDefault(navScreen, entry.defaultAction)
            entry.actions.emit(action)
        } finally {
            mutex.unlock(null)
        }
    }
}
