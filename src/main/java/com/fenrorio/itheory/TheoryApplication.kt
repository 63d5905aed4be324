/*
 * Hilt application that supplies Coil's image loader from an injected lazy dependency. On start,
 * it launches the session-count task in an injected scope.
 */
package com.fenrorio.itheory

import android.app.Application
import com.fenrorio.itheory.IncrementSessionCountTask
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.shim.MultiHolder
import app.checkout.UserDataRepositoryHolder
import coil.ImageLoaderFactory

@HiltAndroidApp
open class TheoryApplication : Hilt_TheoryApplication(), ImageLoaderFactory {

    @Inject
    lateinit var lazyDependency: Lazy<Any>

    /**
     * The dependency is only built when Coil first asks for a loader. Anything other than an
     * ImageLoader fails the cast.
     */
    override fun newImageLoader() = lazyDependency.get() as coil.ImageLoader

    @Inject
    lateinit var scopeHolder: MultiHolder

    @Inject
    lateinit var incSessionCountUseCase: UserDataRepositoryHolder

    override fun onCreate() {
        super.onCreate()
        (scopeHolder.value as CoroutineScope).launch {
                IncrementSessionCountTask(this@TheoryApplication).run()
        }
    }
}
