package androidx.lifecycle

/** androidx.lifecycle.ViewModel. */
typealias f0_2 = ViewModel

/** androidx.lifecycle.LifecycleOwner. */
typealias w_2 = LifecycleOwner

/** androidx.lifecycle.ViewModelStore. */
typealias k0_2 = ViewModelStore

/** androidx.lifecycle.ViewModelStoreOwner. */
typealias l0_2 = ViewModelStoreOwner

/** androidx.lifecycle.SavedStateHandle. */
typealias X_2 = SavedStateHandle
