// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker kept by the
// stand-in GoogleMap, with position, title, snippet, icon, visibility and info-window state; it is
// drawn nowhere.
package com.google.android.gms.maps.model;

/**
 * A marker on the map. {@link #remove()} takes it off the map it was added to.
 */
public final class Marker {

    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean infoWindowShown;

    /**
     * Made by the map, which passes what {@link #remove()} must do.
     */
    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /**
     * Stand-in only: the bitmap the marker is shown with, or null before one is set.
     */
    public android.graphics.Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * There is no hideInfoWindow in this stub, so the flag stays set until remove, unlike the SDK,
     * which has hideInfoWindow and shows one info window at a time.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        onRemove.run();
    }
}
