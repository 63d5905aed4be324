/*
 * Launches a SessionTimeCoroutine in the global scope, passing it the navigator and the activity.
 * It returns Unit so it can serve as a no-argument callback.
 */
package com.fenrorio.itheory

import kotlinx.coroutines.CoroutineScope

import coroutines.CoroutineHelpers
import app.main.AppNavigator

class LaunchSyncAction(val globalScope: CoroutineScope, val viewModel: AppNavigator, val activity: MainActivity) : Function0<Any?> {
    override fun invoke(): Any? {
        CoroutineHelpers.launch(globalScope, null, null, SessionTimeCoroutine(viewModel, activity, null) as suspend CoroutineScope.() -> Unit, 3)
        return Unit
    }
}
