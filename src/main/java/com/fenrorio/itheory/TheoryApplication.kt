package com.fenrorio.itheory

import android.app.Application
import com.fenrorio.itheory.IncrementSessionCountTask
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoaderFactory
import profiling.ProfileVerifierLogger

@HiltAndroidApp
class TheoryApplication : Application(), LoaderFactory {

    @Inject
    lateinit var lazyLoader: Lazy<Any>

    @Inject
    lateinit var profileVerifierLogger: ProfileVerifierLogger

    override fun onCreate() {
        super.onCreate()
        // Runs on the logger's scope, so onCreate does not wait for it; it sits after
        // super.onCreate, where Hilt fills in the injected fields.
        profileVerifierLogger.scope.launch {
                IncrementSessionCountTask().run()
        }
    }
}
