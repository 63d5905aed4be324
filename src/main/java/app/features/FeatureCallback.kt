/*
 * Callback given one boolean: whether a feature check succeeded.
 */
package app.features

/** Told whether a feature check (or the work behind it) succeeded. */
interface FeatureCallback {
    fun reportResult(ok: Boolean)
}
