/*
 * Re-invokes ColorUtils.a with values captured at construction and the composer it is given. The
 * second argument of invoke is ignored, and only the changed flags are altered on the way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ForwardingLambda implements Function2 {

    public final Y0.o_2 tint;

    public final long containerColor;

    public final long contentColor;

    public final boolean enabled;

    public final Function3 onClick;

    public final int changedFlags;

    public final int defaultFlags;

    public ForwardingLambda(Y0.o_2 tint, long containerColor, long contentColor, boolean enabled, Function3 onClick, int changedFlags, int defaultFlags) {
        this.tint = tint;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L0.p_2 composer = (L0.p_2) obj;

        // Sets bit 0 before handing the flags to L0.r_2.g0, whose result goes to ColorUtils.a. For
        // example, changedFlags 6 becomes 7 first and 7 stays 7. defaultFlags passes through
        // unchanged.
        int changed = changedFlags | 1;
        int updatedChanged = L0.r_2.g0(changed);
        int defaults = defaultFlags;
        ColorUtils.a(
                tint,
                containerColor,
                contentColor,
                enabled,
                onClick,
                composer,
                updatedChanged,
                defaults
        );

        return Unit.INSTANCE;
    }
}
