/*
 * Requests a learn-destination ad from the activity's ad repository, suspending until loadAd
 * returns.
 */
package com.fenrorio.itheory

import handlers.AdDestination

internal class AdRepositoryLearnTask(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val name = activity.adRepository

        name.loadAd(AdDestination.LEARN)
    }
}
