package camera

/** CameraX's frame analysis use case. */
typealias FrameAnalysisCase = androidx.camera.core.ImageAnalysis
