/*
 * Reads the composition's ViewModelStoreOwner from composer-level code. a wraps the read in a
 * composable lambda and calls it through its (Composer, Int) form with the caller's changed flags,
 * so the read resolves against the caller's composition.
 */
@file:Suppress("UNCHECKED_CAST")

package M2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** LocalViewModelStoreOwner under its shrunk name. */
object b_2 {
    /** LocalViewModelStoreOwner.current: the owner the composition's view models are kept in, or null. */
    @JvmStatic
    fun a(changed: Int, composer: Composer): ViewModelStoreOwner? {
        val current: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        return (current as (Composer, Int) -> ViewModelStoreOwner?).invoke(composer, changed)
    }
}
