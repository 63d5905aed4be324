package app.cameracompat

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Handler
import app.cameradevice.DeviceCompatBase

/** The handler camera callbacks are posted to below API 28. */
class CallbackHandler(@JvmField val handler: Handler)

/** The camera device wrapper from API 23. */
open class DeviceCompatApi23(device: CameraDevice, handler: CallbackHandler?) : DeviceCompatBase(device, handler)

/** The camera device wrapper from API 24. */
open class DeviceCompatApi24(device: CameraDevice, handler: CallbackHandler?) : DeviceCompatApi23(device, handler)

/** The camera device wrapper from API 28, which takes executors instead of a handler. */
class DeviceCompatApi28(device: CameraDevice, handler: CallbackHandler?) : DeviceCompatApi24(device, handler)

/** A capture session wrapper: the session and, below API 28, the handler its callbacks go to. */
open class SessionCompatBase(@JvmField val session: CameraCaptureSession, @JvmField val handler: CallbackHandler?)

/** The capture session wrapper from API 28. */
class SessionCompatApi28(session: CameraCaptureSession, handler: CallbackHandler?) : SessionCompatBase(session, handler)
