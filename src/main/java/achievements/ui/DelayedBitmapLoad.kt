package achievements.ui

import Yb.A_2
import android.graphics.Bitmap
import f1.O_2
import i1.d_2
import kotlinx.coroutines.CoroutineScope

// Waits 1.5 seconds, then hands the rendered image to the callback as a bitmap
class DelayedBitmapLoad(
    val imageSource: d_2,
    val onLoaded: (Bitmap) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The wait suspends rather than blocks; if the scope is cancelled, the callback never
        // runs.
        A_2.j(1500L)
        val imageResult = imageSource.toImageBitmap()
        val bitmap = O_2.m(imageResult)
        onLoaded(bitmap)
    }
}
