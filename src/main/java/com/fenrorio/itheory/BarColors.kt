/*
 * Holds scrim colors as ARGB: white at alpha 0xe6 of 0xff, and dark gray at half alpha.
 */
package com.fenrorio.itheory

import android.graphics.Color

/** androidx.activity's default system bar scrims, which gesture navigation keeps. */
internal object BarColors {
    val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
