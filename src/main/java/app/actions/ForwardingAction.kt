/*
 * Turns a chosen learn-home category into its code, stores that code in the exam view model's
 * saved state, then hands it to the target callback.
 */
package app.actions

import app.learn.ui2.ExamViewModel
import app.model.CategoryHl
import app.model.FusedCategory

/**
 * A click handed on, by kind. 9: a category of the learn home was chosen; it becomes the view
 * model's selected category (its "category_id") and its code goes to [target].
 */
class ForwardingAction(private val target: (Any?) -> Unit, private val kind: Int, private val owner: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A FusedCategory yields its inner category; any other value is cast to CategoryHl and
        // throws if it is not one.
        val category = (value as? FusedCategory)?.category ?: value as CategoryHl
        val code = category.category.code
        (owner as ExamViewModel).savedStateHandle["category_id"] = code
        target(code)
    }
}
