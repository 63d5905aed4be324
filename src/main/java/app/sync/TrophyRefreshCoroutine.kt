/*
 * Refreshes trophy data; TrophyWorkerCoroutine runs it as its only step.
 */
package app.sync

import com.fenrorio.itheory.sync.workers.TrophyWorker

suspend fun TrophyWorker.TrophyRefreshCoroutine() {
    trophies.RefreshTrophies()
}
