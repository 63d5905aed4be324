// Stand-in for Firebase Remote Config, which no registry serves: it fetches nothing and the app
// sets no defaults, so every parameter has the static default, an empty string.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue("");
    }
}
