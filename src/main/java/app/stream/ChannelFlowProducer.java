package app.stream;

public interface ChannelFlowProducer extends flows.CodeFlow {
    /**
     * Returns a flow rebuilt with the given context, capacity and overflow policy.
     */
    flows.CodeFlow produce(app.coroutine.context.CoroutineContext coroutineContext, int capacity, channels.OverflowPolicy overflowPolicy);
}
