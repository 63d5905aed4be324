/*
 * Returns a copy of the settings with useDynamicColor set to value.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setBoolOption(data: Settings2, value: Boolean): Settings2 = data.copy {
                useDynamicColor = value
            }
