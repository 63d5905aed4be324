/*
 * A BiConsumer that casts its first argument to BloomFilter and puts the second into it. The cast
 * throws ClassCastException for any other first argument.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.hash;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class b_2 implements BiConsumer {
    @Override
    public final BiConsumer andThen(BiConsumer after) {
        return BiConsumer$_CC.$default$andThen(this, after);
    }
    @Override
    public final void accept(Object a, Object b) {
        BloomFilter filter = (BloomFilter) a;
        filter.put(b);
    }
}
