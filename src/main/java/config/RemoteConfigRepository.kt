package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote configuration over Firebase Remote Config (provider 19 of the singleton graph).
 */
class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfigHelper
