/*
 * Forwards a SetConfig to its format extension and returns that string unchanged.
 */
package app.ui2

import app.data.model.SetConfig

/** The config-to-LIKE-pattern rule (MessageFormatter.kt's format) as the test builders call it. */
object MessageFormatter {
    fun format(setConfig: SetConfig): String = setConfig.format()
}
