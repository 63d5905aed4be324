/* Stand-in: the billing library's internal precondition check (u: a null reference throws). */
package com.google.android.gms.internal.play_billing;

public final class k_2 {
    private k_2() {
    }

    public static <T> T u(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
