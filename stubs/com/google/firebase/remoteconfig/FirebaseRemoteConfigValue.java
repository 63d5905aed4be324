// Stand-in for Firebase Remote Config, which no registry serves: one parameter's value, which is
// here always the static default, an empty string.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
