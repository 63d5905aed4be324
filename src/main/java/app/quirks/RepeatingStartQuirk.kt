package app.quirks

/**
 * The quirk of devices whose capture session may stay stuck until its repeating request has
 * started (camera-camera2's `CaptureSessionStuckQuirk`).
 */
typealias RepeatingStartQuirk = androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
