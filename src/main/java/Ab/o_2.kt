/*
 * Offers a null-first comparison, a one-element list and a view-model lookup as static functions.
 * The lookup wraps the composable viewModel call in a lambda and invokes it with the caller's
 * Composer, so it must run while that composer is composing.
 */
@file:Suppress("UNCHECKED_CAST")

package Ab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * kotlin.comparisons: o is compareValues, which orders nulls first; H is listOf(element); e0 is
 * lifecycle-viewmodel-compose's viewModel.
 */
object o_2 {
    /**
     * Nulls sort first: o(null, 1) is negative and o(null, null) is 0.
     */
    @JvmStatic
    fun <T : Comparable<*>> o(a: T?, b: T?): Int = compareValues(a, b)

    @JvmStatic
    fun <T> H(element: T): List<T> = listOf(element)

    /** viewModel(modelClass, owner, factory, extras): the [owner]'s view model of [modelClass], made by [factory] when new. */
    @JvmStatic
    fun <VM : ViewModel> e0(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
        composer: Composer,
    ): VM {
        // A null key lets the owner's store key the model by its class, so repeated calls with one
        // owner return the same instance.
        val model: @Composable () -> VM = { viewModel(modelClass.kotlin, owner, null, factory, extras) }
        return (model as (Composer, Int) -> VM).invoke(composer, 0)
    }
}
