/*
 * Reports whether an activity is in multi-window mode by reading the platform flag directly.
 */
package app.ui2

import android.app.Activity
import java.lang.reflect.Field

var initialized = false

var cachedField: Field? = null

internal fun isInMultiWindow(activity: Activity): Boolean {
    return activity.isInMultiWindowMode
}
