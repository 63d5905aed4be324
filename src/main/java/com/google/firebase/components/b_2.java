/*
 * A single ComponentFactory with three creation paths chosen by the kind fixed at construction: 0
 * and 1 go to two static helpers on Component, and any other value goes to CrashlyticsRegistrar's
 * helper.
 */
package com.google.firebase.components;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class b_2 implements ComponentFactory {
    public final int a;
    public final Object b;
    public b_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }
    @Override
    public final Object create(ComponentContainer container) {
        switch (a) {
            case 0:
                return Component.d(b, container);
            case 1:
                return Component.a(b, container);
            // The cast throws ClassCastException if b is not a CrashlyticsRegistrar.
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) b, container);
        }
    }
}
