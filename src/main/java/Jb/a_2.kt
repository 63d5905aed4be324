/*
 * Holds the running platform's SDK level, read once at first load.
 */
package Jb

import android.os.Build

/** The platform's SDK version, as the standard library's platform implementations read it (null off Android). */
object a_2 {
    @JvmField
    val a: Int? = Build.VERSION.SDK_INT
}
