package com.fenrorio.itheory

import L0.m0_2
import L0.*

internal class FlowCollectTask(
    private val activity: MainActivity,
    private val viewModel: m0_2,
) {
    suspend fun run() {
        val state = activity.mainViewModel().syncState
        val action = SyncStateHandler(viewModel, null)
        // collect never returns while the flow is active; cancellation ends it.
        state.collect(D0.y_2(cc.w_2.b, action))
    }
}
