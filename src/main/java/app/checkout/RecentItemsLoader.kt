package app.checkout

import app.database.queries.recentActions
import app.database.queries.recentTests
import app.model.LocalAction
import app.settings.AppPreferences
import app.test.model.LocalTest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class RecentItemsLoader(private val state: LocalRepository) {
    // Emits the 25 most recent actions for the given config
    suspend fun loadActions(collector: FlowCollector<List<LocalAction>>, url: String) {
        // Records the url as the default before emitting, so preferences follow the config being
        // observed.
        AppPreferences.currentUrl = url
        collector.emitAll(state.localDao.recentActions(url, 25))
    }

    // Emits the 5 most recent finished tests for the given config
    suspend fun loadTests(collector: FlowCollector<List<LocalTest>>, url: String) {
        // Records the url used for tests before emitting.
        AppPreferences.defaultUrl = url
        collector.emitAll(state.localDao.recentTests(url, 5))
    }
}
