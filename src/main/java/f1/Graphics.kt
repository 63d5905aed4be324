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

/** The transparent color. */
val androidx.compose.ui.graphics.Color.Companion.g: androidx.compose.ui.graphics.Color
    get() = androidx.compose.ui.graphics.Color.Transparent

/** The color's packed value. */
val androidx.compose.ui.graphics.Color.a: Long get() = value.toLong()
