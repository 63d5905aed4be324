/*
 * Lets the app's worker factories implement a single method a. WorkManager's create call is
 * forwarded to it with the same context and parameters.
 */
package G2

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** androidx.hilt.work.WorkerAssistedFactory, whose create the app's factories implement as a. */
interface c_2 : WorkerAssistedFactory<ListenableWorker> {
    fun a(context: Context, parameters: WorkerParameters): ListenableWorker

    override fun create(appContext: Context, parameters: WorkerParameters): ListenableWorker = a(appContext, parameters)
}
