package com.google.android.gms.internal.measurement

import android.hardware.camera2.CameraCaptureSession
import app.cameracompat.CallbackHandler
import app.cameracompat.SessionCompatBase

/** The capture session wrapper below API 28, under the name the camera wrapper builds it by. */
fun C_2(session: CameraCaptureSession, handler: CallbackHandler): SessionCompatBase = SessionCompatBase(session, handler)
