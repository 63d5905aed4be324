/*
 * A static handle to CreationExtras.Empty for Java callers that create view models without extras.
 */
package extras

import androidx.lifecycle.viewmodel.CreationExtras

/** The extras a view model is made with when none are given. */
object DefaultExtras {
    @JvmField
    val EMPTY: CreationExtras = CreationExtras.Empty
}
