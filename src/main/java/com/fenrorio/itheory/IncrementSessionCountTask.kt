/*
 * Applies a SessionCountUpdate to the preferences DataStore behind the application's use case. The
 * cast throws if the repository holds another data source.
 */
package com.fenrorio.itheory

import datastore.PreferencesDataSource
import datastore.SessionCountUpdate

internal class IncrementSessionCountTask(
    private val activity: TheoryApplication,
) {
    suspend fun run() {
        val name = activity.incSessionCountUseCase

        val dataSource = name.userDataRepository.dataSource as PreferencesDataSource
        dataSource.dataStore.updateData(SessionCountUpdate(2, null))
    }
}
