package Nb;

/** kotlin.jvm.functions.Function1. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
