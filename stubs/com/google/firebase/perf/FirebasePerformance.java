// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring): makes
// traces, which are kept on the device and sent nowhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Entry point of performance monitoring.
 */
public final class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
