/*
 * Wraps EmitTrueJob for the settings view model as a suspend lambda on a CoroutineScope.
 */
package app.license

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The settings' licence input opening for a voucher handed in by a link (EmitTrueJob), in the form
 * SettingsNavigationCoroutine launches it. The continuation is the compiled form's; unused.
 */
class QuestionListComponents(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope is passed straight to EmitTrueJob.
     */
    override suspend fun invoke(scope: CoroutineScope) = EmitTrueJob(viewModel)(scope)
}
