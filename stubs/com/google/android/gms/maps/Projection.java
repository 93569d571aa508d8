// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK): the Web Mercator mapping
// between the earth and the map's pixels for one camera position and map size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of what the map shows. At zoom z the whole earth is 256 dp × 2^z wide.
 */
public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        // The region here comes only from the target, zoom, density and view size; camera.tilt and
        // camera.bearing are ignored, unlike the Maps SDK, where a tilted or rotated camera
        // changes what is visible.
        double world = worldSize(camera.zoom, density);
        double centerX = x(camera.target.longitude) * world;
        double centerY = y(camera.target.latitude) * world;
        double north = latitude((centerY - height / 2.0) / world);
        double south = latitude((centerY + height / 2.0) / world);
        double west = -180.0;
        double east = Math.nextDown(180.0);
        if (width < world) {
            west = (centerX - width / 2.0) / world * 360.0 - 180.0;
            east = (centerX + width / 2.0) / world * 360.0 - 180.0;
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    /** Width of the whole earth in pixels at this zoom. */
    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Longitude as a fraction of the world's width, from the west edge. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, from the north edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The latitude at a fraction of the world's height, from the north edge. */
    static double latitude(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - clamped) * 2 * Math.PI)) - Math.PI / 2);
    }
}
