/*
 * Coroutine body that forwards one int to a QuestionViewModel: invoke unboxes the number, create
 * copies it into a fresh instance bound to the given continuation, and invokeSuspend boxes it
 * again and passes it to the view model's onValue.
 */
package app.player.ui;

import app.player.state.QuestionViewModel;

public final class IntEmitter extends Gb.i_2 implements Nb.e_2 {

    public final QuestionViewModel sink;
    public int emittedValue;

    public IntEmitter(QuestionViewModel sink, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        IntEmitter intEmitter = new IntEmitter(this.sink, continuation);
        intEmitter.emittedValue = ((Number) value).intValue();
        return intEmitter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A first argument that is not a Number fails here with ClassCastException; e.g. invoke(5,
        // c) ends with onValue receiving Integer 5.
        return ((IntEmitter) create(((Number) p1).intValue(), (kotlin.coroutines.Continuation) p2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        P9.b_2.j0(result);
        int i = this.emittedValue;
        Integer num = new Integer(i);
        this.sink.onValue.invoke(num);
        return zb.z_2.a;
    }
}
