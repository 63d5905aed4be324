package app.database.queries;

import java.util.Iterator;

import app.ui2.StoreOperations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the suspended state of StoreOperations.forEachStored between resumptions.
 */
public final class ListContinuation extends ContinuationImpl {
   public Iterator iterator;
   public int label;
   public QuestionStore repository;
   public Object result_;

   // Stores the resumed value and flags the state machine as resumed before re-entering it.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result_ = result;
      // Setting the sign bit marks a resumption, so the state machine knows to reuse this object
      // rather than create a new one.
      this.label |= Integer.MIN_VALUE;
      return StoreOperations.forEachStored(null, null, this);
   }

   public ListContinuation(Continuation continuation) {
      super(continuation);
   }
}
