/*
 * Replaces MPAndroidChart's LineDataProvider (com.github.PhilJay:MPAndroidChart v3.1.0, not
 * served): the chart as a fill formatter sees it.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * A chart holding line data.
 */
public interface LineDataProvider {

    LineData getLineData();
}
