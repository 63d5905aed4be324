/*
 * Writes the selected category id into the saved state handle.
 */
package notification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The view model of the learn panes: the category chosen in the list is kept in the saved state
 * under "category_id", where the category detail reads it.
 */
class NotificationHelper(val state: SavedStateHandle) : ViewModel() {
    /**
     * null is stored as the value, so readers then find no category.
     */
    fun onCategorySelected(categoryId: String?) {
        state["category_id"] = categoryId
    }
}
