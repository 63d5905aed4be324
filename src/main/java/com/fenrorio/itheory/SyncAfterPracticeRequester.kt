/*
 * Requests a sync only when the first value of the sync work flow is false; any other value skips
 * it.
 */
package com.fenrorio.itheory

import kotlinx.coroutines.flow.first
import logging.AppLog

class SyncAfterPracticeRequester(private val activity: MainActivity) {
    suspend fun run() {
        val syncStatus = activity.syncManager.syncWorkFlow.first()
        if (syncStatus == false) {
            AppLog.log("Requesting sync after coming back from practice")
            activity.syncManager.enqueueSync()
        }
    }
}
