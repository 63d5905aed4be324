/*
 * Suspend mapping block that turns an AppInfo value into its timestamp, boxed as a Long. create
 * stores the incoming value in state on a new instance of arity 2, and invoke runs invokeSuspend
 * on that fresh instance, so the block keeps no state between calls and never suspends.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Gb.i_2;
import P9.b_2;
import app.model.AppInfo;
import zb.z_2;

public final class TimestampSuspendLambda extends i_2 implements Nb.e_2 {
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimestampSuspendLambda timestampSuspendLambda = new TimestampSuspendLambda(2, continuation);
        timestampSuspendLambda.state = obj;
        return timestampSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The cast throws ClassCastException unless the first argument is an AppInfo.
        return ((TimestampSuspendLambda) create((AppInfo) object, (Continuation) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.j0(obj);
        // Reads the value stored by create and returns it at once.
        return Long.valueOf(((AppInfo) this.state).timestamp);
    }

    public TimestampSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
