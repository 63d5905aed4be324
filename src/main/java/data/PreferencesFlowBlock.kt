/*
 * Lets the protection check serve as a flow body: invoking it with a collector runs
 * ProtectionCheck over holder, which emits into that collector.
 */
package data

import app.flow2.ProtectionCheck
import app.model.ProtectionResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view model's protection flow body: the device protection check (ProtectionCheck) over the
 * preferences holder's context, emitting its one result.
 */
class PreferencesFlowBlock(
    private val holder: PreferencesHolder,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<ProtectionResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ProtectionResult>) = ProtectionCheck(holder).check(collector)
}
