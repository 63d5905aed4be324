package f1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/** ImageBitmap's Android functions under their shrunk names. */
object O_2 {
    /** ImageBitmap.asAndroidBitmap */
    @JvmStatic
    fun m(image: ImageBitmap): Bitmap = image.asAndroidBitmap()
}

/** A color filter under its shrunk name. */
typealias U_2 = androidx.compose.ui.graphics.ColorFilter
