/*
 * Returns a copy of the settings with adminEnabled set to increase.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setBoolFlag(data: Settings2, increase: Boolean): Settings2 = data.copy { adminEnabled = increase }
