/*
 * A non-instantiable Java holder whose single method reorders its arguments for the call it
 * forwards to.
 */
package combine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines' combine step (flow.internal.combineInternal, the same copy as
 * app.stream.FlowMerge.collectFlowScoped), handed on to cc.b_2.a, which runs it through the
 * public combineTransform.
 */
public final class FlowMerge {
    private FlowMerge() {
    }

    public static Object merge(Continuation continuation, Function0 factory, Function3 transform, FlowCollector collector, Flow[] flows) {
        // The continuation moves from the first argument to the last, and whatever comes back is
        // returned as is.
        return cc.b_2.a(factory, transform, collector, flows, continuation);
    }
}
