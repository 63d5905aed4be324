/*
 * Holds the empty creation extras as a static field for Java callers.
 */
package L2

import androidx.lifecycle.viewmodel.CreationExtras

/** A view model's creation extras under their shrunk name: b is the empty set. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
