/*
 * Java static entry points that forward to Compose string resources, CoroutineContext.plus, a
 * bitmap config check and the ComposeTexts helpers. The resource lookups pass the caller's changed
 * mask on. The text forwards do not pass it on, since ComposeTexts runs its content with its own
 * bits.
 */
package com.google.android.gms.internal.play_billing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NamedNavArgument;
import kotlin.jvm.functions.Function1;

/** stringResource and the texts of the screens under their shrunk names, handed on to Compose. */
public final class q1_2 {
    /**
     * Not instantiable; every member is static.
     */
    private q1_2() {}

    /** Coil's Bitmap.Config.isHardware: HARDWARE from API 26. */
    public static boolean O(android.graphics.Bitmap.Config config) {
        // SDK_INT is checked first, so the HARDWARE constant is never read below API 26, where it
        // does not exist; there the result is always false.
        return android.os.Build.VERSION.SDK_INT >= 26 && config == android.graphics.Bitmap.Config.HARDWARE;
    }

    /** stringResource(id) */
    public static String a0(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** stringResource(id, formatArgs) */
    public static String b0(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }

    /** A section header showing [title]. */
    public static void e(String title, Composer composer, int changed) {
        ComposeTexts.sectionHeader(title, composer);
    }

    /** Styled text. */
    public static void d(AnnotatedString text, Modifier modifier, Composer composer, int changed) {
        ComposeTexts.annotatedText(text, modifier, composer);
    }

    /** navArgument(name, builder) */
    public static NamedNavArgument R(Function1<?, ?> builder, String name) {
        return ComposeTexts.argument(builder, name);
    }

    /** CoroutineContext.plus: [context] joined with [other], as the application scope is built. */
    public static kotlin.coroutines.CoroutineContext W(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.CoroutineContext other) {
        // Elements of other replace same-key elements of context, so a dispatcher in other wins
        // over one already in context.
        return context.plus(other);
    }

    /** Constraints.offset(horizontal, vertical), on the packed constraints. */
    public static long T(long constraints, int horizontal, int vertical) {
        return ComposeTexts.offsetConstraints(constraints, horizontal, vertical);
    }
}
