/*
 * Given the current Settings2, it returns incrementCounter's result as the stored value; DataStore
 * runs such transforms one at a time.
 */
package datastore

import app.preferences.incrementCounter
import app.settings2.Settings2
import kotlin.coroutines.Continuation

/** The settings update that counts one more session (DataStore.updateData's transform). */
class SessionCountUpdate(private val kind: Int, private val completion: Continuation<*>?) : suspend (Settings2) -> Settings2 {
    override suspend fun invoke(data: Settings2): Settings2 = incrementCounter(data)
}
