/*
 * Exposes the app's I/O dispatcher under another name; each call asks coroutines.DispatcherModule
 * again.
 */
package di

import kotlinx.coroutines.CoroutineDispatcher

/** The app's dispatcher module (coroutines.DispatcherModule) under another name: ioDispatcher. */
object DispatcherModule {
    @JvmStatic
    fun ioDispatcher(): CoroutineDispatcher = coroutines.DispatcherModule.provideIoDispatcher()
}
