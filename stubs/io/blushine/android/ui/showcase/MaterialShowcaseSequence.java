/*
 * Replaces MaterialShowcaseSequence of the showcase library (com.github.BlushineIO:
 * MaterialShowcaseView 2.x, not served): shows showcase views one after another.
 */
package io.blushine.android.ui.showcase;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows its views in order, each once the one before is dismissed. The sequence id is the
 * library's key for showing a sequence only once; the app gives a new id each time and keeps its
 * own record, so the id is not stored.
 */
public class MaterialShowcaseSequence {

    private final Activity mActivity;
    private final Queue<MaterialShowcaseView> mViews = new LinkedList<>();
    private ShowcaseConfig mConfig;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        mActivity = activity;
    }

    /** Applies to the views added after it. */
    public void setConfig(ShowcaseConfig config) {
        mConfig = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView view) {
        if (mConfig != null) {
            view.setConfig(mConfig);
        }
        view.setOnDismissed(this::show);
        mViews.add(view);
        return this;
    }

    /** Shows the next view, if any is left. */
    public void show() {
        MaterialShowcaseView view = mViews.poll();
        if (view != null) {
            view.show(mActivity);
        }
    }
}
