package app.ui.scroll

import U0.k_2

/**
 * Variant 0 checks whether a value can be saved by the parent registry (true without one);
 * otherwise restores a [SavedValuesHolder] from the saved map.
 */
class FilterPredicateLambda(private val parentRegistry: k_2?, private val variant: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> {
                val registry = this.parentRegistry
                // With no parent registry, every value counts as saveable.
                registry?.a(value) ?: true
            }
            else -> {
                // The value must be a Map here; any other type throws a ClassCastException.
                val map = value as Map<*, *>
                SavedValuesHolder(this.parentRegistry, map)
            }
        }
    }
}
