package app.stream;

public interface ChannelFlowProducer extends flows.CodeFlow {
    /**
     * Returns a flow rebuilt with the given context, capacity and overflow policy.
     */
    flows.CodeFlow produce(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, channels.OverflowPolicy overflowPolicy);
}
