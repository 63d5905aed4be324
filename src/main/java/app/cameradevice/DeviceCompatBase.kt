package app.cameradevice

import android.hardware.camera2.CameraDevice
import app.cameracompat.CallbackHandler

/** A camera device wrapper: the device and the handler its callbacks go to. */
open class DeviceCompatBase(@JvmField val device: CameraDevice, @JvmField val handler: CallbackHandler?)
