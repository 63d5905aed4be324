/*
 * SRC_IN keeps the drawable's shape and paints it in the tint color.
 */
package o

import android.graphics.PorterDuff

/** appcompat's AppCompatDrawableManager: b is its default tint mode. */
class s_2 {
    companion object {
        @JvmField val b: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
    }
}
