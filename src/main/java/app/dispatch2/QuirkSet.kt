package app.dispatch2

/** The quirks a camera device is known to have (camera-core's `Quirks`). */
typealias QuirkSet = androidx.camera.core.impl.Quirks
