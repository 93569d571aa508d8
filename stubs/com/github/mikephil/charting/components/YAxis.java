/*
 * Replaces MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart v3.1.0, not served): a
 * vertical axis on the left or right, with headroom above and below the data.
 */
package com.github.mikephil.charting.components;

/**
 * A y axis. Without a fixed bound, the range is the data's plus 10% of it above and below.
 */
public class YAxis extends AxisBase {

    /** Which y axis a data set is scaled against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Where the labels are drawn. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine = false;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    /** Headroom above the data, in percent of the data's range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        if (dataMax == dataMin) {
            dataMax += 1f;
            dataMin -= 1f;
        }
        float range = dataMax - dataMin;
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : dataMin - range / 100f * mSpaceBottom;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : dataMax + range / 100f * mSpaceTop;
    }
}
