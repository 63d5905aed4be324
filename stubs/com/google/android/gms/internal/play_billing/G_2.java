/* Stand-in: the billing library's internal empty immutable list (c), see D_2. */
package com.google.android.gms.internal.play_billing;

public final class G_2 {
    public static final D_2<Object> c = new D_2<>();

    private G_2() {
    }
}
