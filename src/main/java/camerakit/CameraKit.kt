/*
 * Holds small camera-side records: an image reader with its lock and a counter of open images, a
 * cancellation exception, and a surface request's result code.
 */
package camerakit

/** An image reader's gate: its lock, the reader and the images handed out and not yet closed. */
class ImageReaderGate(@JvmField val reader: Any?) {
    @JvmField val lock = Any()
    @JvmField var outstanding: Int = 0
}

/** The camera operation was cancelled. */
class OperationCancelledException(message: String?) : Exception(message)

/** How a surface request was answered (its result code). */
class SurfaceResult(@JvmField val code: Int)
