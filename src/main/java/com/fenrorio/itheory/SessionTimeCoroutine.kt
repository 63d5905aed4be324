/*
 * Reads the first remaining-time value for test mode from the user repository and, if one exists,
 * navigates to practice with it. It runs as a two-state coroutine: label 0 starts the collection
 * through firstOrNull and may suspend there, and label 1 resumes with the collected value. The
 * navigator is saved in a field across the suspension because locals are lost on resume. A null
 * remaining time ends the coroutine without navigating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fenrorio.itheory

import flows.FlowCollect
import app.model.ContentMode
import app.main.AppNavigator
import app.runtime2.ProgressTracker
import app.navigation3.PracticeRoutes
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SessionTimeCoroutine(val viewModel: AppNavigator, val activity: MainActivity, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    lateinit var navigator: AppNavigator
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SessionTimeCoroutine(viewModel, activity, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as SessionTimeCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        val navigator: AppNavigator
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                // Resuming in any state other than 1 means the coroutine was resumed before being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            navigator = this.navigator
            // Rethrows a failure from the flow collection instead of navigating.
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            // The main view model is only used here to reach the user repository.
            val mainViewModel = activity.mainViewModel()
            navigator = viewModel
            this.navigator = navigator
            this.label = 1
            val mode = ContentMode.TEST
            value = FlowCollect.firstOrNull(ProgressTracker.remainingTimeFlow(mainViewModel.userRepository, mode, null, null, null, 14), this)
            if (value === suspended) {
                return suspended
            }
        }
        val remainingTime = value as Long?
        if (remainingTime != null) {
            with(PracticeRoutes) { navigator.navController.navigateToPractice(remainingTime) }
        }
        return Unit
    }

}
