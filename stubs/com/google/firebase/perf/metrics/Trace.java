// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring): keeps its
// name, attributes, and start and stop times; it is reported nowhere.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * A timed piece of work. Starting twice or stopping a trace that is not running does nothing, as
 * the real one only logs then.
 */
public final class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startTime >= 0 && stopTime < 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public void putAttribute(String attribute, String value) {
        // Any name and value are stored here; the real Trace drops attributes beyond its count and
        // length limits.
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }
}
