/*
 * Streams question lists for a content config into a collector. It either lists every question
 * matching the config or searches within the config for a query. A config containing " OR " is
 * split into alternatives, and each alternative is queried as its own flow. Those flows are
 * combined into one list, and each list is wrapped by ItemListMapper before emission.
 */
package app.checkout

import app.content.query.ContentDao
import app.flow2.ItemListMapper
import app.ui2.StringUtils
import com.google.android.gms.internal.measurement.C_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

class SearchFilterLambda(private val queryProvider: C_2, private val searchQuery: String, private val includeAll: Boolean) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(collector: FlowCollector<Any?>, config: String) {
        // An empty searchQuery, or includeAll, takes the first branch and lists all questions for
        // the config, ignoring the query.
        val contentDao: ContentDao = queryProvider.sessionManager.dataSource

        // A config may hold several alternatives joined by " OR "; their results are merged
        val flow = if (searchQuery.isEmpty() || includeAll) {
            // The check and the split both use the formatted config.
            if (StringUtils.formatConfig(config).contains(" OR ")) {
                val configs = StringUtils.formatConfig(config).split(" OR ")
                val flows = configs.map { contentDao.findQuestionsByConfig(it) }
                // combine emits only after every alternative has emitted once. It concatenates the
                // results in config order and does not remove duplicates across alternatives.
                combine(flows) { results -> results.flatMap { it } }
            } else {
                contentDao.findQuestionsByConfig(StringUtils.formatConfig(config))
            }
        } else {
            if (StringUtils.formatConfig(config).contains(" OR ")) {
                val configs = StringUtils.formatConfig(config).split(" OR ")
                val flows = configs.map { contentDao.searchQuestions(searchQuery, it) }
                combine(flows) { results -> results.flatMap { it } }
            } else {
                contentDao.searchQuestions(searchQuery, StringUtils.formatConfig(config))
            }
        }
        // mapLatest drops an unfinished mapping when a newer list arrives.
        collector.emitAll(flow.mapLatest { ItemListMapper(it) })
    }
}
