/*
 * Wraps a ScopedChannelFlow and, on collect, sends its values through a transforming collector
 * chosen by kind. Kind 0 uses FlowMappingCollector with tag 21, kind 1 uses ProductFilterFlow with
 * tag 3, and every other kind uses ProductFilterFlow with tag 4.
 */
package app.lesson;

import kotlin.coroutines.Continuation;
import app.flow.mapper.FlowMappingCollector;

import app.checkout.ProductFilterFlow;
import app.stream.ScopedChannelFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class TaggedFlow implements Flow {
    public final ScopedChannelFlow upstream;
    /**
     * Fixed at construction, so a given instance always uses the same wrapper on every collect.
     */
    public final int kind;

    public TaggedFlow(ScopedChannelFlow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object result = this.upstream.collect(new FlowMappingCollector(flowCollector, 21), continuation);
                // Passes COROUTINE_SUSPENDED through so the caller suspends. A finished collection
                // yields Unit instead of the upstream's own return value.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            case 1:
                Object result1 = this.upstream.collect(new ProductFilterFlow(flowCollector, 3), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result1;
            default:
                Object result2 = this.upstream.collect(new ProductFilterFlow(flowCollector, 4), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
        }
    }
}
