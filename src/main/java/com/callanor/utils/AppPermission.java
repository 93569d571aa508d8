/*
 * Wraps Android runtime permission checks and requests for camera, fine location, notifications
 * and image media. The check methods only read the current grant state and return a boolean. The
 * request methods open the system dialog, whose answer arrives later in the activity's result
 * callback under a request code from AppKeyValue, or through the supplied launcher for
 * notifications on API 33 and up.
 */
package com.callanor.utils;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.os.Build.VERSION.SDK_INT;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AppPermission {

    /**
     * Returns true only while CAMERA is granted; a denial and a request not yet answered both
     * return false.
     */
    public static boolean checkCameraPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * Does nothing once CAMERA is granted; otherwise the answer comes back under
     * CAMERA_ACCESS_PERMISSIONS_REQUEST.
     */
    public static void requestCameraPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA}, AppKeyValue.CAMERA_ACCESS_PERMISSIONS_REQUEST);
        }
    }

    /**
     * Checks fine location only, so a grant of coarse location alone returns false.
     */
    public static boolean checkLocationPermission(Activity activity){
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public static void requestLocationPermission(Activity activity){
        // Both branches send the same request, so the rationale check does not change the outcome,
        // and the request is made without first checking whether the permission is already
        // granted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, AppKeyValue.LOCATION_PERMISSIONS_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }, AppKeyValue.LOCATION_PERMISSIONS_REQUEST);
        }
    }

    /**
     * Asks for fine location and notifications in one dialog but reports under
     * LOCATION_PERMISSIONS_REQUEST, so the result handler has to read each entry of the grant
     * array instead of relying on the code alone.
     */
    public static void requestLocationAndNotificationPermission(Activity activity){
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                    }, AppKeyValue.LOCATION_PERMISSIONS_REQUEST);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                    }, AppKeyValue.LOCATION_PERMISSIONS_REQUEST);
        }
    }

    /**
     * Does nothing when already granted; on API 33 and up the result goes to the launcher's
     * registered callback, and below that to the activity under NOTIFICATION_PERMISSIONS_REQUEST.
     */
    public static void requestNotificationPermission(Activity activity, ActivityResultLauncher<String> requestPermissionLauncher) {
        if (ContextCompat.checkSelfPermission(activity, POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED) {
            // Directly ask for the permission.
            if (SDK_INT >= 33) {
                requestPermissionLauncher.launch(POST_NOTIFICATIONS);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{POST_NOTIFICATIONS},
                        AppKeyValue.NOTIFICATION_PERMISSIONS_REQUEST);
            }
        }
    }

    public static boolean accessImageMediaPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs CAMERA, plus READ_MEDIA_IMAGES on API 33+; a grant of only one still returns false.
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED);
        } else {
            // Below API 23, permissions are granted at install time, so no runtime check is
            // needed.
            return true;
        }
    }

    public static void requestAccessImageMediaPermission(Activity activity) {
        // On API 23 and up it asks for both permissions regardless of the current grants; below 23
        // it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                    }, AppKeyValue.IMAGE_MEDIA_PERMISSION_REQUEST);
        }
    }

}
