/*
 * A listener is told of a new image together with its source, which may be null, and takes the
 * latest image from that source to close.
 */
package app.dispatch2

/** Where camera images come from: the latest one, closed by whoever takes it. */
interface ImageSource {
    fun acquireLatest(): AutoCloseable?
}

/** Told when an image source has a new image. */
interface ImageAvailableListener {
    fun onImageAvailable(k: ImageSource?)
}
