/*
 * Cancels the trophy manager's trophy work when the activity pauses.
 */
package com.fenrorio.itheory

class PauseTrophySaver(private val activity: MainActivity) {
    suspend fun run() {
        activity.trophyManager.cancelTrophyWork()
    }
}
