/*
 * Wraps one indexed provider of the initializer's entry point as a no-argument function, so the
 * provider is read from the entry point only when the function is invoked.
 */
package app.di

import com.fenrorio.itheory.startup.DynamicInitializer

internal class EntryPointInvoker(
    private val owner: DynamicInitializer, private val index: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val ep = owner.entryPoint
        // Indexes 0 to 7 map to fixed providers; any other index, including negatives, falls
        // through to preferences.
        return when (index) {
            0 -> ep.dataStore
            1 -> ep.sync
            2 -> ep.subscriptions
            3 -> ep.analytics
            4 -> ep.remoteConfig
            5 -> ep.database
            6 -> ep.billing
            7 -> ep.workManager
            else -> ep.preferences
        }
    }
}
