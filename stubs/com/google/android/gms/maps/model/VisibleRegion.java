// Stand-in for com.google.android.gms.maps.model.VisibleRegion (Google Maps SDK): the part of the
// earth the map shows; android-maps-utils reads its latLngBounds.
package com.google.android.gms.maps.model;

/**
 * The visible part of the map.
 */
public final class VisibleRegion {

    /**
     * Lacks the SDK's four corner points.
     */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
