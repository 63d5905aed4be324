/*
 * A BiPredicate whose test goes to LocalCache.EntrySet.d for kind 0 and to LocalCache.Values.d
 * otherwise, each given the stored Predicate and both arguments. and, or and negate use the
 * library defaults, so combined predicates still call test here.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.cache;

import j$.util.function.BiPredicate$_CC;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public final class c_2 implements BiPredicate {
    /**
     * Unlike the sibling classes, b here holds the kind and c holds the predicate.
     */
    public final Predicate c;
    public final int b;
    public c_2(Predicate predicate, int kind) {
        this.b = kind;
        this.c = predicate;
    }
    @Override
    public final BiPredicate and(BiPredicate other) {
        int kind = this.b;
        return BiPredicate$_CC.$default$and(this, other);
    }
    @Override
    public final BiPredicate negate() {
        switch (b) {
            case 0:
                return BiPredicate$_CC.$default$negate(this);
            default:
                return BiPredicate$_CC.$default$negate(this);
        }
    }
    @Override
    public final BiPredicate or(BiPredicate other) {
        int kind = this.b;
        return BiPredicate$_CC.$default$or(this, other);
    }
    @Override
    public final boolean test(Object key, Object value) {
        switch (b) {
            case 0:
                return LocalCache.EntrySet.d(c, key, value);
            default:
                return LocalCache.Values.d(c, key, value);
        }
    }
}
