// Stand-in for Firebase Remote Config, which no registry serves: the Kotlin access to a
// parameter's value (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
