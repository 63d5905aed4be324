/*
 * Holds each route's app bar actions, a default for other routes, and the state that the route
 * loading shares.
 */
package app.main

import androidx.lifecycle.ViewModel
import appbar.AppBarActionState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * The main screen's view model as its route loading (LoadRouteCoroutine) reads it: the app bar's
 * actions of each route, and the actions emitted one load at a time.
 */
class ScreenViewModel(
    val actionsByRoute: Map<String, AppBarActionState>,
    val defaultAction: AppBarActionState,
) : ViewModel() {
    /**
     * A lock for the route loading to take; only one coroutine holds it at a time.
     */
    val mutex = Mutex()
    /**
     * replay = 1: a new collector gets the latest action at once.
     */
    val actions = MutableSharedFlow<AppBarActionState>(replay = 1)
}
