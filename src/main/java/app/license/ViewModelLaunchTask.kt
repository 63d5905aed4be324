/*
 * Wraps the voucher sheet's close as a suspend function of a coroutine scope; each call runs
 * EmitFalseJob for the held view model in the caller's scope.
 */
package app.license

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The voucher sheet's close, in the form its close handlers (ScopedLaunchTask) launch it: the
 * settings leave the licence input (EmitFalseJob). The continuation is the compiled form's; unused.
 */
class ViewModelLaunchTask(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitFalseJob(viewModel)(scope)
}
