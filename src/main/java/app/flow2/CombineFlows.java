/*
 * Combines an array of flows into one flow by handing them to FlowMerge.merge, together with a
 * factory and a transform built for one of five variants chosen by index. The five branches differ
 * only in the variant number given to FlowOperatorContinuation and FlowArrayFactory. The same
 * array serves both as the factory's source and as the flows being merged. collect either finishes
 * and returns Unit, or returns the suspension marker so the caller suspends until merging ends.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import combine.FlowMerge;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class CombineFlows implements Flow {
    /**
     * Variant selector: 0 to 3 map to themselves, and any other value, for example 9 or -1, takes
     * the default branch as variant 4.
     */
    public final int index;
    public final Flow[] flows;

    public CombineFlows(Flow[] _flows, int _index) {
        this.index = _index;
        this.flows = _flows;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0: {
                Flow[] srcFlows = this.flows;
                Flow[] flowArr = this.flows;
                // The arguments 3 and null are the same in every branch, and only the last
                // argument follows index.
                FlowOperatorContinuation transform = new FlowOperatorContinuation(3, null, 0);
                FlowArrayFactory factory = new FlowArrayFactory(srcFlows, 0);
                Object result = FlowMerge.merge(continuation, factory, transform, collector, flowArr);
                // Any result other than the suspension marker means merging finished without
                // suspending, so collect reports Unit instead of that value.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Flow[] srcFlows = this.flows;
                Flow[] flowArr = this.flows;
                FlowOperatorContinuation transform = new FlowOperatorContinuation(3, null, 1);
                FlowArrayFactory factory = new FlowArrayFactory(srcFlows, 1);
                Object result = FlowMerge.merge(continuation, factory, transform, collector, flowArr);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Flow[] srcFlows = this.flows;
                Flow[] flowArr = this.flows;
                FlowOperatorContinuation transform;
                FlowArrayFactory factory;
                Object result;

                transform = new FlowOperatorContinuation(3, null, 2);
                factory = new FlowArrayFactory(srcFlows, 2);
                result = FlowMerge.merge(continuation, factory, transform, collector, flowArr);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                Flow[] srcFlows = this.flows;
                Flow[] flowArr = this.flows;
                FlowOperatorContinuation transform = new FlowOperatorContinuation(3, null, 3);
                FlowArrayFactory factory = new FlowArrayFactory(srcFlows, 3);
                Object result = FlowMerge.merge(continuation, factory, transform, collector, flowArr);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Flow[] srcFlows = this.flows;
                Flow[] flowArr = this.flows;
                FlowOperatorContinuation transform = new FlowOperatorContinuation(3, null, 4);
                FlowArrayFactory factory = new FlowArrayFactory(srcFlows, 4);
                Object result = FlowMerge.merge(continuation, factory, transform, collector, flowArr);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
