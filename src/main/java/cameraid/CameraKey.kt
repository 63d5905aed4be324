package cameraid

/** The camera whose output sizes are corrected. */
class CameraKey(@JvmField val cameraId: String, @JvmField val flags: Int, @JvmField val version: Byte)
