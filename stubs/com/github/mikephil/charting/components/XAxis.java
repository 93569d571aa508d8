/*
 * Replaces MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart v3.1.0, not served): the
 * horizontal axis and where its labels go.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's x axis; its labels go above or below the plot.
 */
public class XAxis extends AxisBase {

    /** Where the labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
