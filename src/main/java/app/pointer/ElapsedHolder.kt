/*
 * Holds a drag's shift, plus a map from each original start to its shifted copy.
 */
package app.pointer

import app.interaction.Start

/**
 * The position a drag's interactions are shifted by ([start], a packed offset), and the shifted
 * start of each start handed on, so its finish or cancel can name the shifted one.
 */
class ElapsedHolder(val start: Long) {
    /**
     * Keyed by the original Start, so a finish or cancel that names it finds the shifted one.
     */
    val starts: MutableMap<Start, Start> = HashMap()
}
