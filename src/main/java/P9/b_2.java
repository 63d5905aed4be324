/*
 * Static helpers for Java callers: j0 throws the exception a failed Result holds and returns
 * otherwise, and h packs start and end into one long.
 */
package P9;

/**
 * kotlin.ResultKt: {@code j0} is throwOnFailure, which rethrows a failed result. {@code a} holds
 * the app update component once built.
 */
public final class b_2 {
    public static f_2 a;

    private b_2() {
    }

    public static void j0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** TextRangeKt.TextRange(start, end): a text range packed in a long. */
    public static long h(int start, int end) {
        return androidx.compose.ui.text.TextRangeKt.TextRange(start, end);
    }
}
