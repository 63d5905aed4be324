/*
 * Holds one mutable, nullable field for the latest location.
 */
package app.location

import android.location.Location

/** The last location a location loader got, none until one is known. */
class LocationState {
    @JvmField
    var last: Location? = null
}
