/*
 * Collects entries into a Dagger MapBuilder sized up front.
 */
package maps

/** dagger.internal.MapBuilder, made with its expected size: put adds an entry, build gives the map. */
class MapBuilder<K : Any, V : Any>(size: Int) {
    private val builder = dagger.internal.MapBuilder.newMapBuilder<K, V>(size)

    /**
     * Returns this, so puts chain before build.
     */
    fun put(key: K, value: V): MapBuilder<K, V> {
        builder.put(key, value)
        return this
    }

    fun build(): Map<K, V> = builder.build()
}
