/*
 * Returns a copy of the settings with rating set to filesHit.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setFloatValue(data: Settings2, filesHit: Float): Settings2 = data.copy { rating = filesHit }
