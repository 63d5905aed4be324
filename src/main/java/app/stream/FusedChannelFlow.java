/*
 * ChannelFlow that collects by passing its upstream flow's values straight to the given collector.
 * fuse builds a new instance around the same upstream with the new context, capacity and overflow
 * policy, and getFlow exposes that upstream.
 */
package app.stream;

public final class FusedChannelFlow extends ChannelFlow {
    // Bits of defaultsMask select the default for context (2), capacity (4) and overflow policy (8)
    public FusedChannelFlow(kotlinx.coroutines.flow.Flow codeFlow, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy, int defaultsMask) {
        // The super constructor takes capacity first, then context, policy and upstream. For
        // example, a mask of 6 yields capacity -3 and EmptyContext while keeping the given policy.
        super(
                (defaultsMask & 4) != 0 ? -3 : capacity,
                (defaultsMask & 2) != 0 ? app.coroutine.context.EmptyContext.INSTANCE : context,
                (defaultsMask & 8) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : overflowPolicy,
                codeFlow
        );
    }

    @Override
    public final BaseChannelFlow fuse(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        // Uses the four-argument constructor, which keeps the values exactly as given and applies
        // no defaults.
        return new FusedChannelFlow(
                capacity,
                coroutineContext,
                overflowPolicy,
                this.flow
        );
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object collectTo(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object o = this.flow.collect(collector, continuation);
        // The suspension marker is returned as is; any other result from collect becomes Unit.
        if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return kotlin.Unit.INSTANCE;
    }

    public FusedChannelFlow(int capacity, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.channels.BufferOverflow overflowPolicy, kotlinx.coroutines.flow.Flow codeFlow) {
        super(capacity, context, overflowPolicy, codeFlow);
    }
}
