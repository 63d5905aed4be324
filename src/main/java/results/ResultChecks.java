/*
 * Gives Java two static names for one call. Both pass result unchanged to
 * kotlin.ResultKt.throwOnFailure, so they behave the same.
 */
package results;

/** kotlin.ResultKt: throwOnFailure (also named checkResult) rethrows the exception of a failed result. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
