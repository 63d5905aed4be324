/*
 * Lets Java code implement a four-argument Kotlin function by writing only b; invoke forwards each
 * call to it.
 */
package Nb;

/** kotlin.jvm.functions.Function4, whose invoke the callers implement as {@code b}. */
public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    Object b(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return b(p1, p2, p3, p4);
    }
}
