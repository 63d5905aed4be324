/*
 * Gives image loading two shared defaults: the bitmap config to use when a request names none, and
 * a read of a request's inexact-size flag.
 */
package app.imaging

import android.graphics.Bitmap
import app.request.ImageRequest

object BitmapDefaults {
    /** The bitmap config a request asks for unless it names another. */
    @JvmField
    val config: Bitmap.Config = Bitmap.Config.ARGB_8888
}

object ScaleChecks {
    /** Whether [request] takes an image of about its size instead of exactly its size. */
    @JvmStatic
    fun allowsInexact(request: ImageRequest): Boolean = request.allowInexactSize
}
