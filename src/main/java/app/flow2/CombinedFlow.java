/*
 * A Flow with two modes, fixed by which constructor built it. Mode 0 collects an upstream flow
 * through a StateFlowCollector built from an AppInfoProvider and DialogLinkType entries. Mode 1
 * collects what FlowKt.combine makes of two flows and a transform. Both follow the suspend
 * convention: the COROUTINE_SUSPENDED marker is passed back as it is, and a finished collect
 * yields Unit.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowKt;
import app.model.DialogLinkType;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.ui.material.StateFlowCollector;

public final class CombinedFlow
  implements Flow
{
  // 0: collects the upstream flow through a StateFlowCollector, 1: combines two flows
  public final int first;
  public final Flow firstFlow;
  public final Object second;
  /**
   * Holds the DialogLinkType array in mode 0 and the transform in mode 1, and collect casts it
   * back by mode.
   */
  public final Serializable secondFlow;
  
  public CombinedFlow(Flow upstreamFlow, AppInfoProvider provider, DialogLinkType... entries)
  {
    first = 0;
    firstFlow = upstreamFlow;
    second = provider;
    secondFlow = entries;
  }
  
  public CombinedFlow(Flow flow, Flow otherFlow, Function3 transform)
  {
    first = 1;
    firstFlow = flow;
    second = otherFlow;
    // Throws ClassCastException unless the transform is a SuspendLambda.
    secondFlow = (SuspendLambda)transform;
  }
  
  @Override
  public final Object collect(FlowCollector flowCollector, Continuation continuation)
  {
    Unit unit = Unit.INSTANCE;
    Serializable extra = secondFlow;
    Object other = second;
    Flow flow = firstFlow;
    switch (first)
    {
    case 0: 
    {
      StateFlowCollector stateFlowCollector = new StateFlowCollector(flowCollector, 1, (AppInfoProvider)other, (DialogLinkType[])extra);
      Object outcome = flow.collect(stateFlowCollector, continuation);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
    }
    // Reached for any mode other than 0, which here is only mode 1.
    default: 
    {
      Flow[] flows = { flow, (Flow)other };
      Object outcome = FlowKt.combine(flows[0], flows[1], (Function3)extra).collect(flowCollector, continuation);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
    }
    }
  }
}
