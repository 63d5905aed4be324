package P9;

/** kotlin.ResultKt: {@code j0} is throwOnFailure, which rethrows a failed result. */
public final class b_2 {
    private b_2() {
    }

    public static void j0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
