/*
 * Replaces MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart v3.1.0, not served): the
 * data sets of a line chart and their common bounds.
 */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a chart with their x bounds and the y bounds per axis side.
 */
public class LineData {

    private final List<ILineDataSet> mDataSets;
    private float mXMin, mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    public LineData(ILineDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    /** The set at index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    /** Recomputes every set's bounds and the common ones; with no entries all bounds are 0. */
    public void notifyDataChanged() {
        mXMin = mYMin[0] = mYMin[1] = Float.MAX_VALUE;
        mXMax = mYMax[0] = mYMax[1] = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            // Recomputes each set's own bounds first, which the library's notifyDataChanged does
            // not do; there a set's bounds change only through its own notifyDataSetChanged.
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            int side = set.getAxisDependency().ordinal();
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin[side] = Math.min(mYMin[side], set.getYMin());
            mYMax[side] = Math.max(mYMax[side], set.getYMax());
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = mYMin[0] = mYMax[0] = 0f;
        }
        for (int side = 0; side < 2; side++) {
            if (mYMin[side] > mYMax[side]) {
                mYMin[side] = mYMin[1 - side];
                mYMax[side] = mYMax[1 - side];
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** Lowest y of the sets on that side, or of the other side when that side has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        return mYMin[axis.ordinal()];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return mYMax[axis.ordinal()];
    }

    public void setValueTextColor(int color) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTextSize(float size) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (ILineDataSet set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }
}
