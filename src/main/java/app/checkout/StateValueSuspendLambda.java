package app.checkout;

import Eb.e_2;
import Fb.a_2;
import Gb.i_2;
import P9.b_2;
import app.model.UserData;
import zb.z_2;

/**
 * Two-argument suspend lambda that maps a UserData value to its selected language.
 */
public final class StateValueSuspendLambda extends i_2 implements Nb.e_2 {
    public Object state;

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // A new instance per call keeps each invocation's state separate, so one lambda object can
        // be reused.
        StateValueSuspendLambda stateValueSuspendLambda = new StateValueSuspendLambda(2, continuation);
        stateValueSuspendLambda.state = obj;
        return stateValueSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((StateValueSuspendLambda) create((UserData) object, (e_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.j0(obj);
        // This completes without suspending; the state must be a UserData or the cast throws.
        return ((UserData) this.state).selectedLanguage;
    }

    public StateValueSuspendLambda(int i, e_2 continuation) {
        super(i, continuation);
    }
}
