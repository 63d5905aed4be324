/*
 * Mutable holder for a composable block, together with a packed size, a scale and an optional
 * extra.
 */
package app.ui6

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.play_billing.q1_2

class LayoutState(val block: (Composer, Int) -> Unit) {
    /**
     * Starts from q1_2.c(0, 0, 15). scale starts at 0 and extra starts as null.
     */
    var packedSize = q1_2.c(0, 0, 15)
    var scale = 0f
    var extra: LayoutExtra? = null
}
