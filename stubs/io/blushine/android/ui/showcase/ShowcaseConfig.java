/*
 * Replaces ShowcaseConfig of the showcase library (com.github.BlushineIO:MaterialShowcaseView 2.x,
 * not served): settings shared by the views of a sequence.
 */
package io.blushine.android.ui.showcase;

import android.content.Context;
import android.graphics.Color;

/**
 * Delay before each showcase view and its text colours.
 */
public class ShowcaseConfig {

    private long mDelay = 0;
    private int mTitleTextColor = Color.WHITE;
    private int mContentTextColor = Color.WHITE;

    public ShowcaseConfig(Context context) {
    }

    public void setDelay(long delayMillis) {
        mDelay = delayMillis;
    }

    long getDelay() {
        return mDelay;
    }

    public void setTitleTextColor(int color) {
        mTitleTextColor = color;
    }

    int getTitleTextColor() {
        return mTitleTextColor;
    }

    public void setContentTextColor(int color) {
        mContentTextColor = color;
    }

    int getContentTextColor() {
        return mContentTextColor;
    }
}
