package app.common

/** A surface a camera output is drawn to, handed over once it is ready (camera-core's `DeferrableSurface`). */
typealias OutputSurface = androidx.camera.core.impl.DeferrableSurface
