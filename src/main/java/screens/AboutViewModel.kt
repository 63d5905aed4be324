/*
 * Exposes the provider's flow as a StateFlow that the about screen observes.
 */
package screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.mapper.ServiceProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The view model the about screen is built with: its service provider (kind 1) checks once
 * whether the device has a network, which the screen's links need.
 */
class AboutViewModel(serviceProvider: ServiceProvider) : ViewModel() {
    val isOnline: StateFlow<Boolean> =
        serviceProvider.workInfoName.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
}
