/*
 * Stand-in: the billing library's internal empty list (g) that a purchase query hands its
 * listener when the result holds no purchase list; see D_2.
 */
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class X_2 {
    public static final List<Object> g = G_2.c;

    private X_2() {
    }
}
