/*
 * Keeps loaders in a view model so they outlive configuration changes; FACTORY builds that model,
 * and each entry pairs a loader with its id, observer and current value.
 */
package loader

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.DataLoader

/** The loaders of a loader manager (androidx.loader's LoaderViewModel). */
class LoaderModel : ViewModel() {
    /**
     * Keyed by loader id; the values are unchecked.
     */
    @JvmField
    val loaders = SparseArrayCompat<Any?>()

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Always builds a LoaderModel whatever class is asked for, so it must only be used for
            // LoaderModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderModel() as T
        }
    }
}

/** A loader as its manager keeps it: its id, the loader, its observer and the value it holds. */
abstract class LoaderEntry(@JvmField val id: Int, @JvmField val loader: DataLoader) {
    /**
     * Null until an observer is attached.
     */
    @JvmField var observer: LoaderObserver? = null

    /** How many observers are active. */
    abstract val activeObservers: Int

    abstract fun currentValue(): Any?
}

/** Observes a loader: whether it has delivered data. */
class LoaderObserver {
    @JvmField var delivered: Boolean = false
}
