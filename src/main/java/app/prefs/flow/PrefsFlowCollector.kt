/*
 * Sends each value of the repository's dataFlow into a producer channel. Meanwhile a lazily
 * started job runs prefsFlowSource for as long as that collection lasts.
 */
package app.prefs.flow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PrefsFlowCollector(private val repository: PrefsRepository) {

    suspend fun collect(scope: ProducerScope<Any?>) {
        // LAZY keeps prefsFlowSource from running until onStart starts the job. onCompletion
        // cancels it, whether collection ends normally or fails.
        val prefsJob =
            scope.launch(start = CoroutineStart.LAZY) { prefsFlowSource(repository) }

        // The lazy job runs only while the data flow is being collected.
        repository.dataFlow
            .onStart { prefsJob.start() }
            .onCompletion { prefsJob.cancel() }
            .collect { scope.send(it) }
    }
}
