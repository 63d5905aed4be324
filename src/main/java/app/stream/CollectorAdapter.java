/*
 * Adapts a result sink to FlowCollector. Each emitted value is forwarded to the sink's target
 * through emitValue, together with the caller's continuation, so the target may suspend the
 * emitter.
 */
package app.stream;

public final class CollectorAdapter implements kotlinx.coroutines.flow.FlowCollector {
    public final channels.ResultSinkBase producer;

    public CollectorAdapter(channels.ResultSinkBase producer) {
        this.producer = producer;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // The field is declared as ResultSinkBase but must hold a ResultSink, or this cast throws
        // ClassCastException.
        channels.ResultSink sink = (channels.ResultSink) this.producer;
        Object result =
                sink.target.emitValue(
                        continuation,
                        value);
        // The suspension marker is passed back unchanged; any other result from emitValue is
        // replaced by Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
