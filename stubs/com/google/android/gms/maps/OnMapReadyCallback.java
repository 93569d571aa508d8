// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps SDK).
package com.google.android.gms.maps;

/**
 * Told when the map of a {@link SupportMapFragment} is ready.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
