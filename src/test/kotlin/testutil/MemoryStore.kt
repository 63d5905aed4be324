/*
 * Holds the settings in a MutableStateFlow, so data emits every update and a test may read or set
 * the state directly.
 */
package testutil

import androidx.datastore.core.DataStore
import app.settings2.Settings2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings DataStore kept in memory, for tests that build the user data repository. */
class MemoryStore(settings: Settings2 = Settings2.defaultInstance()) : DataStore<Settings2> {
    val state = MutableStateFlow(settings)
    override val data: Flow<Settings2> = state
    /**
     * A transform that throws leaves the state unchanged, since the assignment in also never runs.
     */
    override suspend fun updateData(transform: suspend (t: Settings2) -> Settings2): Settings2 =
        transform(state.value).also { state.value = it }
}
