/*
 * Two suspending server calls, each answering with a ScoreUser or null; sendTests sends its tests
 * under a label.
 */
package remote

import app.model.LocalTest
import app.model.ScoreUser

/** The ranks server: a player's ranks, and the scores of finished tests, which it ranks. */
interface ScoreNetworkDataSource {
    suspend fun fetchRanking(mode: String, questionTitle: String): ScoreUser?

    suspend fun sendTests(requests: List<LocalTest>, label: String): ScoreUser?
}
