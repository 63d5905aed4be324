/*
 * Holder that cannot be instantiated; for a successful result, throwOnFailure returns without
 * effect.
 */
package util;

/** kotlin.ResultKt: throwOnFailure rethrows the exception of a failed result. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
