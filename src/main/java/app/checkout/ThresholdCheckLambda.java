/*
 * Three-argument suspend check over a flag, a count and an attempt number, with two variants
 * chosen by kind. b builds a fresh instance (kind 0 when this kind is 0, otherwise 1), copies the
 * arguments into its fields and runs it, so no call reuses another's fields. Kind 0 passes when
 * the flag is set, the count reaches 3^(attempt/3+1)-3 and the settings check holds; any other
 * kind passes when the flag is clear and the count reaches 3^(attempt/3+1).
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Gb.i_2;
import Nb.g_2;
import P9.b_2;
import app.config.SettingsProxy;
import zb.z_2;

public final class ThresholdCheckLambda extends i_2 implements g_2 {
    public final int kind;
    public boolean enabled;
    public int count = 0;
    public int attempt = 0;

    public ThresholdCheckLambda(int i, Continuation continuation, int kind) {
        super(i, continuation);
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3, Object continuation) {
        Continuation continuation2 = (Continuation) continuation;
        switch (this.kind) {
            case 0:
                ThresholdCheckLambda thresholdCheckLambda = new ThresholdCheckLambda(4, continuation2, 0);
                // Casts throw ClassCastException unless the arguments are a Boolean and two
                // Numbers; fractional Numbers are truncated by intValue.
                thresholdCheckLambda.enabled = ((Boolean) obj).booleanValue();
                thresholdCheckLambda.count = ((Number) obj2).intValue();
                thresholdCheckLambda.attempt = ((Number) obj3).intValue();
                return thresholdCheckLambda.invokeSuspend(z_2.a);
            default:
                ThresholdCheckLambda thresholdCheckLambda2 = new ThresholdCheckLambda(4, continuation2, 1);
                thresholdCheckLambda2.enabled = ((Boolean) obj).booleanValue();
                thresholdCheckLambda2.count = ((Number) obj2).intValue();
                thresholdCheckLambda2.attempt = ((Number) obj3).intValue();
                return thresholdCheckLambda2.invokeSuspend(z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.j0(obj);
                boolean enabled = this.enabled;
                int count = this.count;
                int attempt = this.attempt;
                if (enabled) {
                    // Integer division raises the exponent every three attempts: attempt 4 gives
                    // 3^2-3 = 6 and attempt 0 gives 0, while a negative result (attempt -3 gives
                    // 1-3 = -2) is clamped to 0 below.
                    int pow = ((int) Math.pow(3.0d, (attempt / 3) + 1)) - 3;
                    // Thanks to short-circuit evaluation the settings flag is read only once the
                    // count meets the threshold.
                    if (count >= (pow >= 0 ? pow : 0) && SettingsProxy.INSTANCE.delegate.isEnabled()) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                b_2.j0(obj);
                boolean enabled = this.enabled;
                int count = this.count;
                // Without the -3 offset the bar is higher: attempt 5 needs a count of 9, and for
                // attempt 60 the power 3^21 exceeds int range, so the cast saturates to
                // 2147483647.
                return !enabled && count >= ((int) Math.pow(3.0d, ((double) (this.attempt / 3)) + 1.0d));
            }
        }
    }
}
