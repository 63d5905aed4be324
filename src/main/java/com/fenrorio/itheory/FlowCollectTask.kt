/*
 * Collects the main view model's sync state, passing each value to a SyncStateHandler bound to the
 * given Compose state.
 */
package com.fenrorio.itheory

import L0.*
import androidx.compose.runtime.MutableState

internal class FlowCollectTask(
    private val activity: MainActivity,
    private val viewModel: MutableState<*>,
) {
    suspend fun run() {
        val state = activity.mainViewModel().syncState
        val action = SyncStateHandler(viewModel, null)
        state.collect(D0.y_2(cc.w_2.b, action))
    }
}
