/*
 * Wraps an upstream flow so that each collection passes through a CodeFlowCollector built from the
 * downstream collector, a mode number and the arg object. index picks the mode and the arg type,
 * and collecting the upstream flow then drives emissions through the wrapper.
 */
package app.flow2;

import app.checkout.PurchaseResolver;
import app.model.CategoryHl;
import app.flow.CodeFlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.config.ConfigRepository;
import kotlin.Unit;

public final class WrapFlow implements Flow {
    /**
     * An index of 0 selects mode 1 with a CategoryHl, and 1 selects mode 3 with a PurchaseResolver
     * over a SharedFlow. Any other value selects mode 7 with a ConfigRepository.
     */
    public final int index;
    public final Flow flow;
    public final Object arg;

    public WrapFlow(Flow _flow, Object _arg, int _index) {
        this.index = _index;
        this.flow = _flow;
        this.arg = _arg;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0: {
                CodeFlowCollector wrapper = new CodeFlowCollector(collector, 1, (CategoryHl) this.arg);
                Flow originalFlow = this.flow;
                Object result = originalFlow.collect(wrapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                CodeFlowCollector wrapper = new CodeFlowCollector(collector, 3, (PurchaseResolver) this.arg);
                Flow originalFlow = this.flow;
                ((SharedFlow) originalFlow).collect(wrapper, continuation);
                // Collecting a SharedFlow never completes normally, so the suspension marker is
                // returned whatever collect gave back.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                CodeFlowCollector wrapper = new CodeFlowCollector(collector, 7, (ConfigRepository) this.arg);
                Flow originalFlow = this.flow;
                Object result = originalFlow.collect(wrapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
