/*
 * Holds every argument of one CategoryCard call. When invoked with a composer, it calls
 * CategoryCard again with the same values, so that part of the UI can be recomposed on its own.
 */
package app.learn.ui

import app.model.CategoryHl
import app.model.CategoryStatistic
import L0.*

// Restart lambda that re-invokes the category card with the captured arguments.
class CategoryDetailContent(
    @JvmField val category: CategoryHl,
    @JvmField val statistic: CategoryStatistic,
    @JvmField val modifier: Y0.o_2,
    @JvmField val horizontalPadding: Float,
    @JvmField val isEnabled: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val elevation: Float,
    @JvmField val onTopicClick: (Any?) -> Any?,
    @JvmField val onItemClick: (Any?) -> Any?,
    @JvmField val onBack: () -> Any?,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as L0.p_2
        // Only the first change mask gets its low bit set. Both masks pass through L0.r_2.g0, and
        // defaults is passed through as it was stored.
        val updatedChanged = L0.r_2.g0(changed or 1)
        val updatedChanged1 = L0.r_2.g0(changed1)
        CategoryCard(
            category,
            statistic,
            modifier,
            horizontalPadding,
            isEnabled,
            isVisible,
            isLoading,
            elevation,
            onTopicClick,
            onItemClick,
            onBack,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults,
        )
        // The function type requires a result, and the call is made only for its effect on the
        // composer.
        return Unit
    }
}
