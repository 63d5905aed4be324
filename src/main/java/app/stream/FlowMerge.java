/*
 * Shared constants and two helpers for flow operators. collectFlowScoped runs a combine-latest
 * collector over an array of flows inside a new ChildCancellationScope bound to the caller's
 * continuation and context, and returns either the suspension marker or Unit. produceWithDefaults
 * replaces the arguments flagged in a bitmask with defaults before calling produce.
 */
package app.stream;

public abstract class FlowMerge {
    /**
     * Shared zero-length array, so an empty result needs no new allocation.
     */
    public static final kotlin.coroutines.Continuation[] emptyContinuations = new kotlin.coroutines.Continuation[0];
    public static final symbols.Sentinel nullSentinel = new symbols.Sentinel("NULL", 2);
    public static final symbols.Sentinel uninitializedSentinel = new symbols.Sentinel("UNINITIALIZED", 2);

    public static final Object collectFlowScoped(kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function0 factory, kotlin.jvm.functions.Function3 transform, kotlinx.coroutines.flow.FlowCollector collector, kotlinx.coroutines.flow.Flow[] flowArray) {
        CombineLatestCollector combineCollector = new CombineLatestCollector(
                null,
                factory,
                transform,
                collector,
                flowArray
        );
        // The scope takes the caller's own context, so cancelling the caller also reaches the
        // combining work.
        ChildCancellationScope scope = new ChildCancellationScope(
                continuation,
                continuation.getContext()
        );
        Object o = app.util.ActionsKt.runWithCoroutineResult(scope, scope, combineCollector);
        if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return kotlin.Unit.INSTANCE;
    }

    // Bits of defaultsMask select the default for context (1), capacity (2) and overflow policy (4)
    public static kotlinx.coroutines.flow.Flow produceWithDefaults(app.stream.ChannelFlowProducer channelFlowProducer, kotlin.coroutines.CoroutineContext coroutineContext, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            coroutineContext = app.coroutine.context.EmptyContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            // For example, a mask of 5 swaps in EmptyContext and SUSPEND but keeps the given
            // capacity, while a mask of 6 gives produce(context, -3, SUSPEND) with the caller's
            // context.
            capacity = -3;
        }
        if ((defaultsMask & 4) != 0) {
            overflowPolicy = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        }
        return channelFlowProducer.produce(coroutineContext, capacity, overflowPolicy);
    }
}
