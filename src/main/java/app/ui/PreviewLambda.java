/*
 * Provides two content lambdas chosen by kind. Kind 0 draws nothing. Any other kind calls
 * ColorUtils.d with a time-derived long and a modifier built from Y0.l_2.b and 200.
 * ComposableSingletons wraps both: EmptyContent as iconContent, and TimeContent in a wrapper it
 * keeps in no field.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {

    public static final PreviewLambda EmptyContent = new PreviewLambda(0);

    public static final PreviewLambda TimeContent = new PreviewLambda(1);

    public final int kind;

    public PreviewLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                L0.p_2 composer = (L0.p_2) obj;
                // Kind 0 has no else branch, so it draws nothing whether or not this test passes.
                if ((3 & ((Number) obj2).intValue()) == 2 && composer.x()) {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            default: {
                L0.p_2 composer = (L0.p_2) obj;
                if ((3 & ((Number) obj2).intValue()) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The current epoch milliseconds minus a fixed offset, recomputed on each
                    // call, so the value passed on changes from one call to the next.
                    long sampleTime = System.currentTimeMillis() - 1641600000;
                    ColorUtils.d(sampleTime, androidx.compose.foundation.layout.d_2.b(Y0.l_2.b, 200), 0.0f, null, null, null, composer, 48, 60);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
