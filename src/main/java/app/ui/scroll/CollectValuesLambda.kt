package app.ui.scroll

/**
 * Removes the saved state of all known keys from the wrapped holder and returns the values
 * of the registry, or null if there are none.
 */
object CollectValuesLambda : (U0.b_2, SavedValuesHolder) -> Any? {

    override fun invoke(scope: U0.b_2, holder: SavedValuesHolder): Any? {
        // Saved state is removed only when a wrapped holder is present.
        val wrapped = holder.holderState.value as U0.c_2?
        if (wrapped != null) {
            for (key in holder.keys) {
                wrapped.e(key)
            }
        }
        val map = holder.registry.c()
        // An empty registry is stored as null rather than as an empty map.
        return if (map.isEmpty()) null else map
    }
}
