package Z1

import android.content.Context
import androidx.core.content.ContextCompat

/** androidx.core's ContextCompat under its shrunk name: a is checkSelfPermission. */
object h_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
