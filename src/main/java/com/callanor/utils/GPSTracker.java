/*
 * Gives a one-shot snapshot of the position: the constructor checks permission, walks the
 * providers and keeps the first last-known fix it finds, and the getters only return that
 * snapshot. Callers build a new instance for each reading and treat 0 as no fix. alertGPSSettings
 * is separate: it shows a yes/no dialog that leads to the system location settings.
 */
package com.callanor.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.callanor.R;
import com.callanor.databinding.LayoutAlertYesNoBinding;

/**
 * Reads the last known position once, at construction. canGetLocation is true when location
 * permission is held and a provider is on; the coordinates stay 0 until the device has a fix.
 */
public class GPSTracker {
    public boolean canGetLocation = false;
    private double latitude = 0d;
    private double longitude = 0d;

    @SuppressWarnings("MissingPermission")
    public GPSTracker(Context context) {
        // Either permission is enough; only when both fine and coarse are denied does the
        // constructor stop, leaving canGetLocation false and both coordinates at 0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is asked first; the network provider is the fallback when GPS has no fix yet.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // canGetLocation turns true as soon as a provider is on, even if that provider has
                // no fix; for example, GPS on with no fix and network off ends the loop with true
                // and 0,0.
                canGetLocation = true;
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // Returning here keeps the GPS fix when both providers have one; the network
                    // reading is used only when GPS is off or returned null.
                    return;
                }
            }
        }
    }

    /**
     * Checks only the GPS provider, so it returns false with network location on and GPS off, even
     * though the constructor would still read the network provider.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Sends the user to the system location settings. The result comes back to the activity under
     * GPS_ACCESS_PERMISSIONS_REQUEST.
     */
    public void alertGPSSettings(final Activity activity) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
            LayoutAlertYesNoBinding binding = Alert.layoutBinding(dialog, activity.getString(R.string.enable_gps_for_better_user_experience),
                    activity.getString(R.string.settings), activity.getString(R.string.cancel));
            binding.imageView.setImageResource(R.drawable.img_warning);
            binding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    // The settings screen's return reaches the activity's onActivityResult under
                    // this request code; the dialog is cancelled first so it is gone when the user
                    // comes back.
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppKeyValue.GPS_ACCESS_PERMISSIONS_REQUEST);
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }
}
