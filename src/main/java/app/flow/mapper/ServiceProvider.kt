/*
 * Exposes one Boolean flow chosen by number: 1 reports whether an active network exists, and any
 * other value reports whether unique work "DatabaseSyncWorkName" has a running item.
 */
package app.flow.mapper

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ServiceProvider(
    contextName: Context,
    number: Int
) {
    @JvmField
    val contextName: Context = contextName

    @JvmField
    val workInfoName: Flow<Boolean>

    /** [workInfoName] under the name the start's view model combines with the user data. */
    val billingState: Flow<Boolean> get() = workInfoName

    init {
        when (number) {
            1 -> {
                // Emits once per collection, so later network changes are not reported; a missing
                // ConnectivityManager counts as no network.
                workInfoName = flow {
                    val connectivityManager = this@ServiceProvider.contextName
                        .getSystemService(ConnectivityManager::class.java)
                    emit(connectivityManager?.activeNetwork != null)
                }.conflate()
            }
            else -> {
                val workManager = WorkManager.getInstance(contextName)
                val list = workManager
                    .getWorkInfosForUniqueWorkFlow("DatabaseSyncWorkName")
                workInfoName = list
                    .map { workInfos -> workInfos.any { it.state == WorkInfo.State.RUNNING } }
                    .conflate()
            }
        }
    }
}
