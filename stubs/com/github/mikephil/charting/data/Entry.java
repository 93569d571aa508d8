/*
 * Replaces MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart v3.1.0, not served): one
 * point of a data set.
 */
package com.github.mikephil.charting.data;

/**
 * A point at (x, y).
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
