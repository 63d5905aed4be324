/*
 * Static forwarders in a holder that cannot be instantiated.
 */
package util;

/** Kotlin runtime helpers: throwOnFailure (kotlin.ResultKt) and coerceIn (kotlin.ranges.RangesKt). */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Example: coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0; a minimum above the
     * maximum throws IllegalArgumentException.
     */
    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
