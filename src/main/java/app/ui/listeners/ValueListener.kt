/*
 * Callback that receives configured values one at a time, keyed by index, as serializable objects.
 */
package app.ui.listeners

import java.io.Serializable

/** Told each configured value by its index. */
interface ValueListener {
    fun onValue(configIndex: Int, configValue: Serializable)
}
