/*
 * Holds two helpers: a handler for a looper, and packing two floats' raw bits into one Long.
 */
package app.util

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/**
 * The height is masked to 32 bits so that a negative height's sign extension cannot overwrite the
 * width. For example, 1f and 2f pack to 0x3F80000040000000.
 */
object PlatformUtils {
    /** A handler on [looper] whose messages are not held back by the display's sync barriers. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    /** A Size packed in a long: the width's float bits high, the height's low. */
    @JvmStatic
    fun packSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
