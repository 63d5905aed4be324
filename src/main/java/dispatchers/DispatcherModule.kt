/*
 * Exposes the same I/O dispatcher as coroutines.DispatcherModule under the name provideDispatcher;
 * nothing is cached here.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The app's dispatcher module (coroutines.DispatcherModule) under another name: provideDispatcher. */
object DispatcherModule {
    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = coroutines.DispatcherModule.provideIoDispatcher()
}
