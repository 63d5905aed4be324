/*
 * Creates a Compose runtime composable lambda for block, keyed by key within the given composer
 * and marked as tracked.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Compose's composable lambda, built and remembered under [key] in [composer]. */
object ComposableLambdaFactory {
    @JvmStatic
    fun lambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
