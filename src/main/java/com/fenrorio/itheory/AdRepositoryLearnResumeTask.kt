/*
 * Loads an ad for the learn destination through the activity's ad repository.
 */
package com.fenrorio.itheory

import handlers.AdDestination

internal class AdRepositoryLearnResumeTask(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val name = activity.adRepository

        name.loadAd(AdDestination.LEARN)
    }
}
