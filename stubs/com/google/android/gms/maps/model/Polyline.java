// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK): a line kept by the
// stand-in GoogleMap with its points and colour; it is drawn nowhere.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A polyline on the map. {@link #remove()} takes it off the map it was added to.
 */
public final class Polyline {

    private final Runnable onRemove;
    /**
     * Points and colour are fixed in this stub, unlike the SDK's Polyline, which has setPoints and
     * setColor.
     */
    private final List<LatLng> points;
    private final int color;

    /**
     * Made by the map, which passes what {@link #remove()} must do.
     */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        onRemove.run();
    }
}
