/*
 * Extends Flow with produce, which returns a flow for a given context, buffer capacity and
 * overflow policy.
 */
package app.stream;

public interface ChannelFlowProducer extends kotlinx.coroutines.flow.Flow {
    kotlinx.coroutines.flow.Flow produce(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, kotlinx.coroutines.channels.BufferOverflow overflowPolicy);
}
