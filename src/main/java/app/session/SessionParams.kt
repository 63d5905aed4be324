package app.session

/** What a camera capture session is opened with (camera-camera2's `SessionConfigurationCompat`). */
typealias SessionParams = androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
