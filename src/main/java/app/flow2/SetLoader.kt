/*
 * Loads data for a LocalTest into a collector, and convert picks the query. With 0, it selects set
 * rows whose code is config.config. Otherwise, it maps config.category to a code and sends
 * findCategoriesByConfig results through FlowMappingCollector. A null config emits nothing in
 * either mode.
 */
package app.flow2

import N4.f_2
import app.content.query.QueryCallable
import app.flow.mapper.FlowMappingCollector
import app.model.CategoryKeys
import app.test.model.LocalTest
import bc.P_2
import g4.w_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SetLoader(private val holder: SessionManager, private val convert: Int) {
    suspend operator fun invoke(c: FlowCollector<Any?>, config: LocalTest?) {
        when (convert) {
            0 -> {
                if (config == null) return
                val dao = holder.dataSource
                // A single placeholder means only one code, config.config, is matched, so the
                // statement is created with one argument.
                val str = "SELECT * FROM `set` WHERE code IN (?)"
                val stmt = w_2.f(1, str)
                stmt.g(1, config.config)
                val callable = QueryCallable(dao, stmt, 3)
                // emitAll suspends until the set query flow completes.
                c.emitAll(f_2.j(dao.database, false, arrayOf("set"), callable))
            }

            else -> {
                if (config != null) {
                    val dao2 = holder.dataSource
                    // The conversion may yield null for a category it does not recognize, which
                    // makes cc null.
                    val value = CategoryKeys.convert(config.category)
                    val cc = value?.code
                    val str2 = config.config

                    // an unknown category filters on no code at all
                    val codes = if (cc != null) listOf(cc) else emptyList()
                    P_2.o(c)
                    // The raw category is still passed along with the derived codes list, which
                    // may be empty.
                    dao2.findCategoriesByConfig(str2, config.category, codes).collect(FlowMappingCollector(c, 9))
                    return
                }
            }
        }
    }
}
