/*
 * Loads a color state list for a resource id through AppCompat's resource helper, which can return
 * null.
 */
package D

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources

/** appcompat's AppCompatResources: a loads a color state list. */
object e_2 {
    @JvmStatic fun a(context: Context, resId: Int): ColorStateList? = AppCompatResources.getColorStateList(context, resId)
}
