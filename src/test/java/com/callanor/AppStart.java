/*
 * Runs the app end to end in one Robolectric test. It resets the backend through AppHost and
 * launches the launcher activity. It then keeps launching each screen that any started activity
 * asks for, until none is started for 10 s. Finally it prints the visible texts of every screen
 * still open, plus the markers of any map fragment, nested ones included.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: launches the app from its launcher intent under
 * Robolectric against the stand-in backend, follows each activity the app starts, and prints the
 * screens, the last one on top, with the texts on them and the map's markers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Makes no assertions; its result is the printed screens.
     */
    @Test
    public void start() {
        AppHost.server();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the first screen is the one
        // declared as the app's entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        List<Activity> started = new ArrayList<>();
        started.add(AppHost.launch(launcher));
        Intent[] intent = new Intent[1];
        // Each poll asks every started activity for its next started intent and keeps the first
        // one found in intent[0]. The loop ends once 10 s pass with nothing new.
        while (AppHost.waitFor(() -> started.stream().anyMatch(a -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null))) {
            // An intent without a component leads outside the app, so it is printed instead of
            // launched.
            if (intent[0].getComponent() == null) {
                System.out.println("-> outside the app: " + intent[0]);
            } else {
                started.add(AppHost.launch(intent[0]));
            }
        }
        for (Activity screen : started) {
            // Screens that finished themselves are skipped, so only those still open are printed.
            if (screen.isFinishing()) {
                continue;
            }
            System.out.println("== " + screen.getClass().getName());
            for (String text : AppHost.texts(screen)) {
                System.out.println("   " + text);
            }
            if (screen instanceof FragmentActivity) {
                printMarkers(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
        }
    }

    private static void printMarkers(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof SupportMapFragment) {
                ((SupportMapFragment) fragment).getMapAsync(map -> {
                    for (Marker marker : map.getMarkers()) {
                        System.out.println("   map marker at " + marker.getPosition());
                    }
                });
                // The condition never holds, so the looper runs the full 10 s, giving getMapAsync
                // time to call back and print the markers.
                AppHost.waitFor(() -> false);
            }
            // Child fragments are searched too, so a map nested in another fragment is found.
            printMarkers(fragment.getChildFragmentManager().getFragments());
        }
    }
}
