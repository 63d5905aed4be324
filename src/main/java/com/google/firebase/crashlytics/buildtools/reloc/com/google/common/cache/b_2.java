/*
 * Wraps one BiFunction: apply passes the held function and both arguments to LocalCache.b, and
 * andThen uses the library's default composition.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.cache;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class b_2 implements BiFunction {
    public final BiFunction a;
    public b_2(BiFunction delegate) {
        this.a = delegate;
    }
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }
    @Override
    public final Object apply(Object first, Object second) {
        return LocalCache.b(a, first, second);
    }
}
