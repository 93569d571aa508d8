// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK): makes
// marker images; only fromBitmap is called (by the app and android-maps-utils).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Creates {@link BitmapDescriptor}s.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Needs no map initialization in this stub, unlike the SDK.
        return new BitmapDescriptor(image);
    }
}
