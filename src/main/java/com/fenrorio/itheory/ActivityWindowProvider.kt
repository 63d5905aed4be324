/*
 * Supplies, on each get() call, what V3.h_2 makes of the component's activity window and a new
 * FrameListener.
 */
package com.fenrorio.itheory

import dagger.internal.Preconditions
import dagger.internal.Provider
import metrics.FrameListener

internal class ActivityWindowProvider(
    val activityComponent: DaggerTheoryApplication_HiltComponents_SingletonC.ActivityCImpl,
) : Provider<Any> {

    override fun get(): Any {
        val window = activityComponent.activity.window
        // A null window fails here, before any listener is created.
        val checkedWindow = Preconditions.checkNotNullFromProvides(window)
        val frameListener = Preconditions.checkNotNullFromProvides(FrameListener())
        return Preconditions.checkNotNullFromProvides(V3.h_2(checkedWindow, frameListener))
    }
}
