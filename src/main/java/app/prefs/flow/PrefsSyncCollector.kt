/*
 * Emits the repository's current loaded value, then each later loaded value from its state stream,
 * and stops at the first PrefsCleared.
 */
package app.prefs.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext

class PrefsSyncCollector(private val owner: PrefsRepository) {
    suspend fun collect(
        collector: FlowCollector<Any?>,
    ) {
        // Reads the state inside the context from contextHolder. A loaded state is emitted and a
        // cleared one ends collection without emitting. AppDatabaseHolder rethrows its exception,
        // and a broken state fails with error.
        val lastResult =
            withContext(owner.contextHolder.coroutineContext()) { owner.readState() }
        when (lastResult) {
            is PrefsLoaded -> collector.emit(lastResult.value)
            is PrefsBroken -> {
                error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            is PrefsCleared -> {
                return
            }
            is AppDatabaseHolder -> {
                throw lastResult.exception
            }
        }

        // After the first value, follow the later states.
        collector.emitAll(
            owner.stateHolder
                .states
                .takeWhile { it !is PrefsCleared }
                .dropWhile { it == lastResult }
                .map {
                    // Leading states equal to lastResult are skipped, so the first value is not
                    // emitted twice. The rest are mapped like the first one, and anything that is
                    // neither AppDatabaseHolder nor PrefsBroken is cast to PrefsLoaded.
                    when (it) {
                        is AppDatabaseHolder -> throw it.exception
                        is PrefsBroken -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        else -> (it as PrefsLoaded).value
                    }
                }
        )
    }
}
