package app.preferences

import app.settings2.Settings2
import app.settings2.copy

/** Increments the session counter by 1. */
fun incrementCounter(data: Settings2): Settings2 = data.copy {
                // The new count is computed from the value held by data.
                sessionCount = sessionCount + 1
            }
