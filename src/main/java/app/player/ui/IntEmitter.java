package app.player.ui;

import app.question.QuestionViewModel;

public final class IntEmitter extends Gb.i_2 implements Nb.e_2 {

    public final QuestionViewModel sink;
    public int emittedValue;

    public IntEmitter(QuestionViewModel sink, Eb.e_2 continuation) {
        super(2, continuation);
        this.sink = sink;
    }

    @Override
    public final Eb.e_2 create(Object value, Eb.e_2 continuation) {
        IntEmitter intEmitter = new IntEmitter(this.sink, continuation);
        // The emitted int is carried into the fresh instance before invokeSuspend reads it.
        intEmitter.emittedValue = ((Number) value).intValue();
        return intEmitter;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((IntEmitter) create(((Number) p1).intValue(), (Eb.e_2) p2)).invokeSuspend(zb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fb.a_2 coroutineSingletons = Fb.a_2.COROUTINE_SUSPENDED;
        P9.b_2.j0(result);
        // Forwards the value boxed to sink.onValue; nothing suspends, so every call completes in
        // one step.
        int i = this.emittedValue;
        Integer num = new Integer(i);
        this.sink.onValue.invoke(num);
        return zb.z_2.a;
    }
}
