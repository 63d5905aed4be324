/*
 * Holds the last seen list in Compose state, so storing a new list also notifies its readers.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.TrackedItem

/** The list last seen, against which the next list's new items are found; null before the first. */
class NewItemTracker {
    val lastItems: MutableState<List<TrackedItem>?> = mutableStateOf(null)
}
