package app.platform

import androidx.datastore.preferences.protobuf.c0_2

/** The frame [depth] places from the top of [frames] (1 is the open one). */
internal fun c0_2.F(depth: Int, frames: List<Any?>): Any? = frames[frames.size - depth]
