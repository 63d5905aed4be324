/*
 * ChannelFlow that carries a transform lambda and collects by running a ScopedCollect block, built
 * from this flow and the collector, inside a new coroutine scope on the caller's continuation.
 */
package app.stream;

public final class ScopedChannelFlow extends ChannelFlow {
    public final coroutine2.SuspendLambda transform;

    public ScopedChannelFlow(kotlin.jvm.functions.Function3 function3, kotlinx.coroutines.flow.Flow codeFlow, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        super(capacity, context, overflowPolicy, codeFlow);
        // The function passed in must be a SuspendLambda, or this cast throws ClassCastException.
        this.transform = (coroutine2.SuspendLambda) function3;
    }

    @Override
    public final BaseChannelFlow fuse(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        // fuse keeps the same transform and upstream flow and replaces only context, capacity and
        // overflow policy.
        return new ScopedChannelFlow(
                (kotlin.jvm.functions.Function3) this.transform,
                this.flow,
                coroutineContext,
                capacity,
                overflowPolicy
        );
    }

    @Override
    public final Object collectTo(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object o = coroutines.CoroutineHelpers.scope(new ScopedCollect(this, collector, null), continuation);
        if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return kotlin.Unit.INSTANCE;
    }
}
