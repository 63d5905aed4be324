/*
 * Loads drawables and tint filters through appcompat's shared ResourceManagerInternal.
 */
package o

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal

/** appcompat's ResourceManagerInternal: f loads a drawable, h gives the cached tint filter. */
class J0_2 {
    /**
     * The !! throws NullPointerException when the resource gives no drawable.
     */
    fun f(context: Context, resId: Int): Drawable = ResourceManagerInternal.get().getDrawable(context, resId)!!

    companion object {
        @JvmStatic
        fun h(color: Int, mode: PorterDuff.Mode?): PorterDuffColorFilter =
            ResourceManagerInternal.getPorterDuffColorFilter(color, mode)
    }
}
