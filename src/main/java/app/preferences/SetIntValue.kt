/*
 * Returns a copy of the settings with contestShown set to startTime.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setIntValue(data: Settings2, startTime: Int): Settings2 = data.copy { contestShown = startTime }
