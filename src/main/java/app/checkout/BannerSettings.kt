/*
 * Exposes the flavour settings for the banner loader and checks whether the partner app is
 * installed.
 */
package app.checkout

import app.config.SettingsProxy
import app.flow.mapper.ConfigStore

// The flavour's settings that switch the learn home's banners on, as the banner loader reads them.
internal val SettingsProxy.loaded: Boolean get() = isLoaded
internal val SettingsProxy.synced: Boolean get() = isSynced
internal val SettingsProxy.autoRefresh: Boolean get() = isAutoRefresh
internal val SettingsProxy.tracking: Boolean get() = isTracking
internal val SettingsProxy.enabled: Boolean get() = isEnabled

/**
 * The config store's element 108: whether the partner app (the one the autotheorie banner offers)
 * is installed, as PackageInstalledCheck asks it: it has a launch intent.
 */
internal fun ConfigStore.getElement(id: Int): Boolean =
    try {
        // This is null when the package is not installed, or when it is installed but has no
        // launch activity.
        context.packageManager.getLaunchIntentForPackage("ch.swift.autotheorie") != null
    } catch (e: Exception) {
        // Any exception while asking the package manager counts as not installed, so this check
        // does not pass an exception on.
        false
    }
