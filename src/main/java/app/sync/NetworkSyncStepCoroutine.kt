/*
 * Runs a full local repository sync and returns the Boolean that SyncWorkerCoroutine treats as
 * success.
 */
package app.sync

import com.fenrorio.itheory.sync.workers.SyncWorker

suspend fun SyncWorker.NetworkSyncStepCoroutine(): Boolean =
    localRepository.syncAll()
