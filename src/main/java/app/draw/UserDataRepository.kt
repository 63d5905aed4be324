/*
 * Exposes a draw scope's transform steps and its current size, which is kept as a packed Long that
 * is read and replaced whole.
 */
package app.draw

/** A draw scope's drawing state: its transform and the size it draws in (packed as Size). */
interface UserDataRepository {
    fun transform(): DrawTransformOps

    fun currentSize(): Long

    fun updateSize(size: Long)
}

/** The transform steps of a draw scope. */
interface DrawTransformOps {
    fun translate(left: Float, top: Float)

    fun scale(scaleX: Float, scaleY: Float)
}

/** What hands an image loader its caches. */
interface CacheProvider
