// Stand-in for Firebase Performance Monitoring, which no registry serves: connections are
// handed back as they are, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
