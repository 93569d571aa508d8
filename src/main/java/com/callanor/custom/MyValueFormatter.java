/*
 * Formats MPAndroidChart values with zero, one or two fixed decimals, wrapping them in a prefix
 * and a suffix.
 */
package com.callanor.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    private String prefix, suffix;

    /**
     * A digits value of 1 or 2 gives that many decimals, and any other value gives none. Example:
     * digits 2 turns 3.456 into "3.46".
     */
    public MyValueFormatter(String prefix, String suffix, int digits) {
        if(digits == 1) {
            mFormat = new DecimalFormat("###########0.0");
        } else if(digits == 2) {
            mFormat = new DecimalFormat("###########0.00");
        } else {
            mFormat = new DecimalFormat("###########0");
        }
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return prefix + mFormat.format(value) + suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // X-axis labels and Y-axis values of zero or below are shown as bare numbers, without the
        // prefix and suffix.
        if(axis instanceof XAxis) {
            return mFormat.format(value);
        } else if (value > 0) {
            return prefix + mFormat.format(value) + suffix;
        } else {
            return mFormat.format(value);
        }
    }
}
