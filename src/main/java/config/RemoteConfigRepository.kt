package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote configuration over Firebase Remote Config (provider 19 of the singleton graph).
 */
class RemoteConfigRepository(
    val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfigHelper
