/*
 * Replaces MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart v3.1.0, not served):
 * turns axis values and point values into label text; callers override it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

/**
 * Label text for axis values and points; by default every label is getFormattedValue's.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
