// Stand-in for com.google.android.gms.maps.model.PolylineOptions (Google Maps SDK): what a new
// polyline is made with (its points and colour).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Options for {@code GoogleMap.addPolyline}.
 */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
