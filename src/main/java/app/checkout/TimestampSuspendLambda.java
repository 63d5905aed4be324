package app.checkout;

import Eb.e_2;
import Fb.a_2;
import Gb.i_2;
import P9.b_2;
import app.model.AppInfo;
import zb.z_2;

/**
 * Two-argument suspend lambda that maps an AppInfo value to its timestamp.
 */
public final class TimestampSuspendLambda extends i_2 implements Nb.e_2 {
    public Object state;

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // A new instance per call keeps each invocation's state separate.
        TimestampSuspendLambda timestampSuspendLambda = new TimestampSuspendLambda(2, continuation);
        timestampSuspendLambda.state = obj;
        return timestampSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((TimestampSuspendLambda) create((AppInfo) object, (e_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.j0(obj);
        // This completes without suspending and returns the timestamp boxed as a Long.
        return Long.valueOf(((AppInfo) this.state).timestamp);
    }

    public TimestampSuspendLambda(int i, e_2 continuation) {
        super(i, continuation);
    }
}
