/*
 * Shows first-run coach marks over views with MaterialShowcaseSequence and records, through
 * DataProcessor, the ids of views already highlighted so those ids are skipped later. One static
 * overload highlights a single view; the other takes a list of instances of this class, each
 * bundling a target with its title and text, and chains the unseen ones into one sequence. Both
 * read the stored id list before building and write it back after calling show.
 */
package com.callanor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.callanor.R;

import io.blushine.android.ui.showcase.MaterialShowcaseSequence;
import io.blushine.android.ui.showcase.MaterialShowcaseView;
import io.blushine.android.ui.showcase.ShowcaseConfig;

import java.util.ArrayList;

public class ShowcaseView {

    /**
     * One step's target, title and description, read directly by the list overload.
     */
    private View target;
    private String title;
    private String description;

    @SuppressLint("ResourceAsColor")
    public ShowcaseView(View target, String title, String description) {
        this.target = target;
        this.title = title;
        this.description = description;
    }

    @SuppressLint("ResourceAsColor")
    public static void target(Activity activity, View target, String title, String description, boolean isNext) {
        ArrayList<String> targetList = new DataProcessor(activity).getShowcaseViewList();
        // Views are keyed by getId() as a string, so views that share an id, or have none, count
        // as the same entry.
        if (!targetList.contains(String.valueOf(target.getId()))) {

            ShowcaseConfig config = new ShowcaseConfig(activity);
            config.setDelay(250); // quarter second between each showcase view

            config.setTitleTextColor(Utils.getColor(activity, R.color.primary_background));
            config.setContentTextColor(Utils.getColor(activity, R.color.primary_background));

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, Utils.timestamp());

            sequence.setConfig(config);

            String gotIt = activity.getString(R.string.got_it);
            String next = activity.getString(R.string.next);
            // isNext labels the dismiss button next when the caller will chain another step,
            // otherwise got it.
            String temp = isNext ? next : gotIt;

            sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                    .setTarget(target)
                    .setTitleText(title)
                    .setContentText(description)
                    .setDismissText(temp)
                    .build());

            sequence.show();

            // The id is saved right after show is called, not when the user dismisses the step.
            targetList.add(String.valueOf(target.getId()));
            new DataProcessor(activity).setShowcaseViewList(targetList);
        }
    }

    @SuppressLint("ResourceAsColor")
    public static void target(Activity activity, ArrayList<ShowcaseView> targetList) {
        if (targetList.size() > 0) {
            ArrayList<String> localTargetList = new DataProcessor(activity).getShowcaseViewList();

            ShowcaseConfig config = new ShowcaseConfig(activity);
            config.setDelay(250); // quarter second between each showcase view

            config.setTitleTextColor(Utils.getColor(activity, R.color.primary_background));
            config.setContentTextColor(Utils.getColor(activity, R.color.primary_background));

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, Utils.timestamp());

            sequence.setConfig(config);

            String gotIt = activity.getString(R.string.got_it);

            for (int i = 0; i < targetList.size(); i++) {
                // Null targets and ids already stored are skipped without affecting the other
                // entries.
                if (targetList.get(i).target != null) {
                    if (!localTargetList.contains(String.valueOf(targetList.get(i).target.getId()))) {

                        String temp;
                        // The label follows position in the input list: every entry but the last
                        // reads next, even when the entries after it are skipped.
                        if (i < targetList.size() - 1) {
                            temp = activity.getString(R.string.next);
                        } else {
                            temp = gotIt;
                        }

                        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                                .setTarget(targetList.get(i).target)
                                .setTitleText(targetList.get(i).title)
                                .setContentText(targetList.get(i).description)
                                .setDismissText(temp)
                                .build());

                        localTargetList.add(String.valueOf(targetList.get(i).target.getId()));
                    }
                }

            }

            // The check counts stored plus newly added ids, so it also passes when earlier calls
            // stored ids and this call added none.
            if (localTargetList.size() > 0) {
                sequence.show();
                new DataProcessor(activity).setShowcaseViewList(localTargetList);
            }

        }
    }

}
