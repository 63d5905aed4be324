/*
 * Wraps one flow. On each collect it sends the flow's values through a new FlowMappingCollector
 * placed around the downstream collector, and the kind given at construction picks that
 * collector's mode. A fresh collector is built on every collect call, so no collector is reused
 * from one collection to the next. The COROUTINE_SUSPENDED marker is passed back as it is.
 */
package app.flow2;

import app.flow.mapper.FlowMappingCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KindFlow
  implements Flow
{
  // selects the FlowMappingCollector mode applied to the wrapped flow
  public final int first;
  public final Flow secondFlow;
  
  /**
   * The flow comes first and the kind second, the reverse of the field order.
   */
  public KindFlow(Flow wrappedFlow, int kind)
  {
    first = kind;
    secondFlow = wrappedFlow;
  }
  
  @Override
  public final Object collect(FlowCollector flowCollector, Continuation continuation)
  {
    // Kinds 0 to 6 map to modes 3, 4, 6, 7, 10, 11 and 12. For example, kind 2 builds a collector
    // with mode 6, and any kind outside 0 to 6, such as -1 or 9, gets mode 17.
    switch (first)
    {
    case 0: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 3);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      // Any result other than the marker becomes Unit, whatever the upstream collect returned.
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 1: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 4);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 2: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 6);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 3: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 7);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 4: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 10);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 5: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 11);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    case 6: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 12);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    default: 
    {
      FlowMappingCollector mappingCollector = new FlowMappingCollector(flowCollector, 17);
      Object outcome = secondFlow.collect(mappingCollector, continuation);
      return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
    }
  }
}
