/*
 * Returns foundation's row measure policy for a horizontal arrangement and vertical alignment. It
 * takes the current composer, so it may only be called while composing.
 */
package j0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The row's measure policy, handed on to foundation layout. */
public final class p0_2 {
    private p0_2() {}

    public static MeasurePolicy b(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
