/*
 * A static Java entry point to kotlin.lazy. The initializer runs on the first read of value, and
 * later reads reuse its result.
 */
package room;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** kotlin.LazyKt: lazy is the synchronized lazy value of an initializer. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
