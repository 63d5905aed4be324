/*
 * Refreshes teacher data; DatabaseSyncWorkerCoroutine runs this alongside the database sync steps.
 */
package app.sync

import com.fenrorio.itheory.sync.workers.DatabaseSyncWorker

suspend fun DatabaseSyncWorker.RefreshDataCoroutine() {
    teacher.RefreshTeacher()
}
