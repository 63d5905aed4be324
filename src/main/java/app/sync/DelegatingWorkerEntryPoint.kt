/*
 * A Hilt entry point that lets code outside injection fetch the singleton HiltWorkerFactory, for
 * example through EntryPointAccessors.
 */
package app.sync

import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The worker factory, for the sync workers that WorkManager builds without Hilt and that delegate to it. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DelegatingWorkerEntryPoint {
    fun workerFactory(): HiltWorkerFactory
}
