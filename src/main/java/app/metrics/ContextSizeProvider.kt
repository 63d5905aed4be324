/*
 * Size resolver that requests a square as large as the display's longer side; for example, a 1080
 * by 2400 pixel display gives 2400 by 2400. Equality and hashing follow the wrapped context only,
 * so providers over equal contexts compare equal and hash alike.
 */
package app.metrics

import android.content.Context
import coil.size.Dimension.Pixels

class ContextSizeProvider(private val context: Context) : SizeResolver {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ContextSizeProvider) {
            if (context == other.context) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    // Both sides use the larger of the display's width and height.
    override suspend fun size(): SizeSpec {
        val displayMetrics = context.resources.displayMetrics
        val max = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Pixels(max)
        return SizeSpec(dimension, dimension)
    }
}
