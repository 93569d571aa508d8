// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
// Monitoring): measures nothing and hands back the plain connection it is given.
package com.google.firebase.perf.network;

/**
 * Wraps URL connections for network monitoring.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
