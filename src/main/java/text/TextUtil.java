/*
 * Holder that cannot be instantiated; concat hands both values unchanged to the Kotlin runtime
 * helper, so either may be null.
 */
package text;

/** kotlin.jvm.internal.Intrinsics.stringPlus: concat joins two values as text, null as "null". */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }
}
