package androidx.lifecycle

/** androidx.lifecycle.HasDefaultViewModelProviderFactory. */
typealias j = HasDefaultViewModelProviderFactory
