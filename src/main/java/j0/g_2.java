/*
 * Lets Java callers reach foundation's Spacer, passing the composer and change flags straight
 * through, and the Start row arrangement, which follows the layout direction.
 */
package j0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer, and the start arrangement of a row. */
public final class g_2 {
    private g_2() {}

    public static final Arrangement.Horizontal c = Arrangement.INSTANCE.getStart();

    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }
}
