/*
 * Maps a packed screen position to a position local to a layout.
 */
package positioning

/** Converts a screen position to the local position of the pointer input's layout. */
interface TimelineMeasurer {
    fun toLocal(position: Long): Long
}
