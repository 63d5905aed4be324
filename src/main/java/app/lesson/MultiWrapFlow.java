/*
 * Wraps an OperatorFlow and, on collect, puts a transforming collector between the upstream and
 * the downstream collector. The kind, fixed at construction, selects that collector:
 * FlowMappingCollector with one of seven tags, or ProductFilterFlow with one of three tags. Every
 * branch collects the upstream into its wrapper and then normalizes the result. A suspension
 * marker is passed back unchanged so the caller suspends, and any other completion is reported as
 * Unit.
 */
package app.lesson;

import app.checkout.ProductFilterFlow;
import kotlin.coroutines.Continuation;
import app.flow.mapper.FlowMappingCollector;

import app.flow2.OperatorFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class MultiWrapFlow implements Flow {
    public final OperatorFlow upstream;
    /**
     * Chooses the wrapper in collect. Kinds 0 to 6 give FlowMappingCollector tags 20, 23, 24, 25,
     * 27, 28 and 29. Kinds 7 and 8 give ProductFilterFlow tags 0 and 1. Any other value, negatives
     * included, falls to the default and gets ProductFilterFlow tag 2.
     */
    public final int kind;

    public MultiWrapFlow(OperatorFlow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ProductFilterFlow productFilter;
        switch (this.kind) {
            case 0:
                Object result = this.upstream.collect(new FlowMappingCollector(flowCollector, 20), continuation);
                // COROUTINE_SUSPENDED must reach the caller unchanged so it suspends too. Any
                // other result means the upstream finished, and Unit is returned in its place.
                // Every case below follows this same pattern.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            case 1:
                Object result1 = this.upstream.collect(new FlowMappingCollector(flowCollector, 23), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result1;
            case 2:
                Object result2 = this.upstream.collect(new FlowMappingCollector(flowCollector, 24), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
            case 3:
                Object result3 = this.upstream.collect(new FlowMappingCollector(flowCollector, 25), continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result3;
            case 4:
                Object result4 = this.upstream.collect(new FlowMappingCollector(flowCollector, 27), continuation);
                if (result4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result4;
            case 5:
                Object result5 = this.upstream.collect(new FlowMappingCollector(flowCollector, 28), continuation);
                if (result5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result5;
            case 6:
                Object result6 = this.upstream.collect(new FlowMappingCollector(flowCollector, 29), continuation);
                if (result6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result6;
            case 7:
                // productFilter is only assigned in the ProductFilterFlow branches. The
                // FlowMappingCollector branches build their wrapper inline.
                productFilter = new ProductFilterFlow(flowCollector, 0);
                Object result7 = this.upstream.collect(productFilter, continuation);
                if (result7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result7;
            case 8:
                productFilter = new ProductFilterFlow(flowCollector, 1);
                Object result8 = this.upstream.collect(productFilter, continuation);
                if (result8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result8;
            // Reached for kind 9 and above and for negative kinds, so an unexpected kind still
            // collects through ProductFilterFlow tag 2 instead of failing.
            default:
                productFilter = new ProductFilterFlow(flowCollector, 2);
                Object result9 = this.upstream.collect(productFilter, continuation);
                if (result9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result9;
        }
    }
}
