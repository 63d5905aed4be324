/*
 * A BinaryOperator that casts both arguments to BloomFilter and returns whatever BloomFilter.b
 * gives for the pair; either cast can throw ClassCastException.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.hash;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class c_2 implements BinaryOperator {
    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }
    @Override
    public final Object apply(Object a, Object b) {
        return BloomFilter.b((BloomFilter) a, (BloomFilter) b);
    }
}
