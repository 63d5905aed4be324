/*
 * Suspend mapping block that turns a UserData value into its selectedLanguage. create stores the
 * incoming value in state on a new instance of arity 2, and invoke then runs invokeSuspend on that
 * fresh instance, so one call leaves no state behind for the next.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Gb.i_2;
import P9.b_2;
import app.model.UserData;
import zb.z_2;

public final class StateValueSuspendLambda extends i_2 implements Nb.e_2 {
    public Object state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateValueSuspendLambda stateValueSuspendLambda = new StateValueSuspendLambda(2, continuation);
        stateValueSuspendLambda.state = obj;
        return stateValueSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // The cast throws ClassCastException unless the first argument is a UserData.
        return ((StateValueSuspendLambda) create((UserData) object, (Continuation) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.j0(obj);
        // Returns at once without suspending; it reads the field of the UserData stored by create.
        return ((UserData) this.state).selectedLanguage;
    }

    public StateValueSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
