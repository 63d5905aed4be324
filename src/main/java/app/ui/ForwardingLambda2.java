/*
 * Re-invokes ColorUtils.d with six values captured at construction and the composer passed in,
 * ignoring the second argument of invoke. Only the changed flags are altered before the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForwardingLambda2 implements Function2 {

    public final long containerColor;

    public final Y0.o_2 tint;

    public final float elevation;

    /**
     * A boxed Long that may be null. PreviewLambda passes null in this position when it calls
     * ColorUtils.d directly.
     */
    public final Long durationMillis;

    public final Function1 onValueChange;

    public final Function1 onSubmit;

    public final int changedFlags;

    public final int defaultFlags;

    public ForwardingLambda2(long containerColor, Y0.o_2 tint, float elevation, Long durationMillis, Function1 onValueChange, Function1 onSubmit, int changedFlags, int defaultFlags) {
        this.containerColor = containerColor;
        this.tint = tint;
        this.elevation = elevation;
        this.durationMillis = durationMillis;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L0.p_2 composer = (L0.p_2) obj;

        // Bit 0 is set, so 0 becomes 1 and 4 becomes 5. The L0.r_2.g0 result is passed on, while
        // defaultFlags goes through unchanged.
        int changed = changedFlags | 1;
        int updatedChanged = L0.r_2.g0(changed);
        int defaults = defaultFlags;
        ColorUtils.d(
                containerColor,
                tint,
                elevation,
                durationMillis,
                onValueChange,
                onSubmit,
                composer,
                updatedChanged,
                defaults
        );

        return Unit.INSTANCE;
    }
}
