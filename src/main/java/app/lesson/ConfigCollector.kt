/*
 * Runs PackageInstalledCheck on the session's configStore on the IO dispatcher, then emits its
 * result to the collector.
 */
package app.lesson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun ConfigCollector(collector: FlowCollector<Any?>, session: TestViewModel) {
    val cc = session.configStore
    val out = withContext(Dispatchers.IO) {
        PackageInstalledCheck(cc)
    }
    collector.emit(out)
}
