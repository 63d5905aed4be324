/*
 * Stand-in: the billing library's internal immutable list type, as the copied billing client code
 * names it (its empty default purchase list, G_2.c).
 */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class D_2<E> extends AbstractList<E> {
    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
