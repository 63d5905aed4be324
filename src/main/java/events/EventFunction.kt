/*
 * Passes a saved category id to a click callback.
 */
package events

import app.learn.ui2.ExamViewModel

/**
 * An app bar click handed on, by kind. 2: the learn home's start button hands the view model's
 * selected category (its "category_id") to [onEvent], which opens it.
 */
class EventFunction(private val onEvent: (Any?) -> Any?, private val kind: Int, private val owner: Any?) : () -> Unit {
    override fun invoke() {
        // The id is read at click time rather than at construction, so the latest saved value is
        // sent. A missing key gives null, and an owner that is not an ExamViewModel makes the cast
        // throw.
        onEvent((owner as ExamViewModel).savedStateHandle.get<String>("category_id"))
    }
}
