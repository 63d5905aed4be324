/*
 * A single suspending call sends a whole list of actions at once.
 */
package remote

import app.model.LocalAction

/** The statistic server, which takes the answered questions; true when every one was taken. */
interface SyncApi {
    suspend fun sendActions(actions: List<LocalAction>): Boolean
}
