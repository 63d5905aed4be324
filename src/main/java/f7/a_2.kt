/*
 * Two helpers. J takes a snapshot copy of a list. p runs Hilt's composable view model factory
 * lookup for a caller that already holds a Composer.
 */
@file:Suppress("UNCHECKED_CAST")

package f7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** J copies a list, as Coil's registry lists are taken; p is Hilt's view model factory for a composition. */
object a_2 {
    /**
     * toList builds a new list, so later changes to the source list do not show in the result.
     */
    @JvmStatic
    fun <T> J(list: List<T>): List<T> = list.toList()

    /** createHiltViewModelFactory: the Hilt factory of [owner]'s view models, or null where Hilt has none. */
    @JvmStatic
    fun p(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        val factory: @Composable () -> ViewModelProvider.Factory? = { createHiltViewModelFactory(owner) }
        // At runtime a parameterless @Composable lambda is a function of the Composer and an int
        // of change flags. It is called in that shape, with 0 for the flags.
        return (factory as (Composer, Int) -> ViewModelProvider.Factory?).invoke(composer, 0)
    }
}
