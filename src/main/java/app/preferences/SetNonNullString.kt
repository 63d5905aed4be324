/*
 * Returns a copy of the settings with mail set to value.
 */
package app.preferences

import app.settings2.Settings2
import app.settings2.copy

fun setNonNullString(data: Settings2, value: String): Settings2 = data.copy { mail = value }
