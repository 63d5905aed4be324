/*
 * Loads the learn ad each time the activity resumes. repeatOnLifecycle cancels the load on pause
 * and returns only once the activity is destroyed.
 */
package com.fenrorio.itheory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ResumedAdLauncher(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val block = AdRepositoryLearnResumeTask(activity)
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block.run()
        }
    }
}
