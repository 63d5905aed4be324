/*
 * Hilt generates this entry point on the singleton component; callers get it from the application
 * context to reach the one shared worker factory.
 */
package worker

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The worker factory, for workers that WorkManager builds without Hilt and that delegate to it. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerDelegateEntryPoint {
    fun workerFactory(): HiltWorkerFactory
}
