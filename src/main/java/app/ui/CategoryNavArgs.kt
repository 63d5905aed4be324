/*
 * Reads the category code from saved navigation state when the object is created.
 */
package app.ui

import androidx.lifecycle.SavedStateHandle

/** The category detail's navigation argument: the code of the category it shows. */
class CategoryNavArgs(savedStateHandle: SavedStateHandle) {
    /**
     * Fails at once with an IllegalStateException when the key is absent or holds null.
     */
    val categoryId: String = checkNotNull(savedStateHandle["category_id"]) { "category_id missing" }
}
