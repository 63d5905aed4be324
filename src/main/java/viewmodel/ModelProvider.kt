package viewmodel

/** Lifecycle's view model provider. */
typealias ModelProvider = androidx.lifecycle.ViewModelProvider
