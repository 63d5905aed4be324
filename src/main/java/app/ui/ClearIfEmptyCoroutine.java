/*
 * Runs as a coroutine body that calls the captured callback's b() once, and only when the captured
 * text is empty and the active flag is true. create builds a fresh instance holding the same text,
 * flag and callback, bound to the given continuation. invoke chains create into invokeSuspend with
 * Unit, so the check runs at once with no suspension point and ends with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearIfEmptyCoroutine extends SuspendLambda implements Function2 {
    public final String text;
    public final boolean active;
    public final d1.o_2 onClear;

    public ClearIfEmptyCoroutine(String str, boolean z, d1.o_2 onClear, Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.active = z;
        this.onClear = onClear;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.text;
        boolean z = this.active;
        return new ClearIfEmptyCoroutine(str, z, this.onClear, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearIfEmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        P9.b_2.j0(result);
        String str = this.text;
        boolean z = this.active;
        d1.o_2 clearCallback = this.onClear;
        // Both conditions must hold: empty text with active false, or text "x" with active true,
        // leaves the callback uncalled.
        if (str.length() == 0 && z) {
            clearCallback.b();
        }
        return Unit.INSTANCE;
    }
}
