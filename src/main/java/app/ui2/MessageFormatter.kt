/*
 * Renders a SetConfig as text by formatting its value field.
 */
package app.ui2

import app.data.model.SetConfig

internal fun SetConfig.format(): String {
    return ValueFormatter.format(this.value)
}
