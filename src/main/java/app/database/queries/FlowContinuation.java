package app.database.queries;

import app.functions.ValueCallback;
import app.ui2.StoreOperations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of StoreOperations.invokeCallback between resumptions.
 */
public final class FlowContinuation extends ContinuationImpl {
   public ValueCallback flow;
   public int label;
   public Object result_;
   public Object value;

   // Stores the resumed value and flags the state machine as resumed before re-entering it.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result_ = result;
      // The sign bit marks a resumption; the state machine clears it before dispatching on label.
      this.label |= Integer.MIN_VALUE;
      return StoreOperations.invokeCallback(null, null, null, this);
   }

   public FlowContinuation(Continuation continuation) {
      super(continuation);
   }
}
