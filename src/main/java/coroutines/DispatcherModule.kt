/*
 * provideIoDispatcher always returns the one shared Dispatchers.IO, never a new or limited
 * dispatcher.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app's dispatcher module: the IO dispatcher it injects is Dispatchers.IO. */
object DispatcherModule {
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
