/*
 * A BiFunction that forwards apply to one of two static LocalCache helpers. The Function
 * constructor sets a to 0 and the BiFunction constructor sets a to 1. In either case c keeps the
 * function and b keeps the other argument.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.cache;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class a_2 implements BiFunction {
    public final int a;
    public final Object b;
    public final Object c;
    public a_2(Function function, Object localCache) {
        this.a = 0;
        this.c = function;
        this.b = localCache;
    }
    public a_2(Object localCache, BiFunction function) {
        this.a = 1;
        this.b = localCache;
        this.c = function;
    }
    /**
     * Delegates to the library's default andThen, which feeds apply's result into the given
     * function.
     */
    public final BiFunction andThen(Function function) {
        int kind = this.a;
        return BiFunction$_CC.$default$andThen(this, function);
    }
    @Override
    public final Object apply(Object k, Object v) {
        switch (a) {
            case 0:
                // Kind 0 casts c to Function and passes it first. Kind 1 passes b first and casts
                // c to BiFunction, matching each constructor.
                return LocalCache.a((Function) c, b, k, v);
            default:
                return LocalCache.c(b, (BiFunction) c, k, v);
        }
    }
}
