/*
 * Wraps a CombinedFlow. On collect it forwards the upstream's values into a transforming collector
 * around the downstream one and reports completion as Unit.
 */
package app.lesson;

import kotlin.coroutines.Continuation;
import app.flow.mapper.FlowMappingCollector;
import app.flow.mapper.MappingCollector;

import app.flow2.CombinedFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class WrappingFlow implements Flow {
    public final CombinedFlow upstream;
    /**
     * Kind 0 selects MappingCollector with tag 20. Any other value selects FlowMappingCollector
     * with tag 22.
     */
    public final int kind;

    public WrappingFlow(CombinedFlow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object result = this.upstream.collect(new MappingCollector(flowCollector, 20), continuation);
                // A suspension marker is handed back unchanged. Otherwise the upstream has
                // completed and Unit is returned.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            default:
                Object result1 = this.upstream.collect(new FlowMappingCollector(flowCollector, 22), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result1;
        }
    }
}
