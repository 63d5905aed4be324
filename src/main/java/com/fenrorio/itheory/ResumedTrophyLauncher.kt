/*
 * Enqueues trophy work each time the activity enters RESUMED, because repeatOnLifecycle reruns its
 * block on every resume.
 */
package com.fenrorio.itheory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ResumedTrophyLauncher(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val block = TrophyWorkScheduler(activity)
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block.run()
        }
    }
}
