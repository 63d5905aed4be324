/*
 * Runs FlowCollectTask while the activity is at least STARTED. Collection is cancelled when the
 * activity stops and restarted on the next start, and run suspends until the lifecycle is
 * destroyed.
 */
package com.fenrorio.itheory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import L0.*
import androidx.compose.runtime.MutableState

internal class StartedLifecycleCollector(
    private val activity: MainActivity,
    private val viewModel: MutableState<*>,
) {
    suspend fun run() {
        val lifecycle = activity.lifecycle
        val minState = Lifecycle.State.STARTED
        val block = FlowCollectTask(activity, viewModel)
        lifecycle.repeatOnLifecycle(minState) {
            block.run()
        }
    }
}
