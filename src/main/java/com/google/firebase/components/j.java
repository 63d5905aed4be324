/*
 * A Provider whose get result depends on the kind fixed at construction: 0 returns
 * OptionalProvider.a(), and any other value returns the immutable empty set.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class j implements Provider {
    public final int a;
    public j(int kind) {
        this.a = kind;
    }
    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return OptionalProvider.a();
            default:
                return Collections.emptySet();
        }
    }
}
