// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK), which draws only through
// Google Play services. This map draws nothing: it keeps its markers, polylines, camera, type,
// style, settings and listeners, moves the camera at once and reports the camera idle on the main
// looper, and gives a Web Mercator Projection for the size of its fragment's view. Members: those
// the app and android-maps-utils 2.3.0 (clustering, MarkerManager) call, plus getMarkers(),
// getPolylines() and clickMarker() for tests.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a {@link SupportMapFragment}.
 */
public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions mapStyle;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean myLocationEnabled;
    private final int[] padding = new int[4];
    private boolean idlePending;
    private CancelableCallback pendingCallback;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    // ---- camera --------------------------------------------------------------------------------

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * Moves the camera at once; the callback's onFinish and the idle listener follow on the main
     * looper. A move made before that cancels the earlier callback.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition target = update.position != null ? update.position : fit(update.bounds, update.padding);
        cameraPosition = new CameraPosition(target.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, target.zoom)), target.tilt, target.bearing);
        CancelableCallback cancelled = pendingCallback;
        pendingCallback = callback;
        if (cancelled != null) {
            cancelled.onCancel();
        }
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                CancelableCallback finished = pendingCallback;
                pendingCallback = null;
                if (finished != null) {
                    finished.onFinish();
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /** The camera that shows the bounds as large as fits inside the padding. */
    private CameraPosition fit(LatLngBounds bounds, int boundsPadding) {
        int[] size = size();
        float density = density();
        double dx = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
        if (dx < 0) {
            dx += 1;
        }
        double northY = Projection.y(bounds.northeast.latitude);
        double southY = Projection.y(bounds.southwest.latitude);
        double width = Math.max(1, size[0] - padding[0] - padding[2] - 2 * boundsPadding);
        double height = Math.max(1, size[1] - padding[1] - padding[3] - 2 * boundsPadding);
        double zoom = Math.min(log2(width / (dx * Projection.worldSize(0, density))),
                log2(height / ((southY - northY) * Projection.worldSize(0, density))));
        LatLng center = new LatLng(Projection.latitude((northY + southY) / 2), bounds.getCenter().longitude);
        return new CameraPosition(center, (float) Math.min(zoom, MAX_ZOOM), 0, 0);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    public Projection getProjection() {
        int[] size = size();
        return new Projection(cameraPosition, size[0], size[1], density());
    }

    /** Width and height of the map's view, or of the screen before the view is laid out. */
    private int[] size() {
        // Falls back to the screen size before layout, so a bounds move never fails here; the real
        // map throws IllegalStateException when newLatLngBounds(bounds, padding) is applied before
        // the map has been laid out.
        View view = fragment.getView();
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[] {view.getWidth(), view.getHeight()};
        }
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }

    private float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // Only fit reads this padding; the camera target and the Projection stay centred on the
        // whole view, whereas the real map centres its camera target in the padded region.
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    // ---- markers -------------------------------------------------------------------------------

    public Marker addMarker(MarkerOptions options) {
        Marker[] added = new Marker[1];
        added[0] = new Marker(options, () -> markers.remove(added[0]));
        markers.add(added[0]);
        return added[0];
    }

    /**
     * Stand-in only: the markers now on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: what a tap on the marker does. The marker-click listener goes first; unless
     * it consumes the tap, the camera centres on the marker and its info window opens.
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(),
                cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing)));
        marker.showInfoWindow();
    }

    // ---- polylines -----------------------------------------------------------------------------

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, () -> polylines.remove(added[0]));
        polylines.add(added[0]);
        return added[0];
    }

    /**
     * Stand-in only: the polylines now on the map, oldest first.
     */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    // ---- look ----------------------------------------------------------------------------------

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Keeps the style; false if its JSON is not a style array, as the real map reports.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        // Always reports success, while the real map returns false when indoor maps cannot be
        // enabled because another map already shows them.
        return true;
    }

    /**
     * Turning the location layer on needs a location permission, else SecurityException.
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = fragment.getContext();
        if (enabled && context != null
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    // ---- listeners -----------------------------------------------------------------------------

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        // This listener, the two info window listeners and the info window adapter set below are
        // only stored and never read in this stub, while the real map calls them on marker drags,
        // on taps and long presses of an info window, and when an info window opens.
        onMarkerDragListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Told when a camera move has ended. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Told when a marker is tapped; true consumes the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told while a marker is dragged. */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    /** Told when an info window is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Told when an info window is long-pressed. */
    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    /** Makes the views of info windows. */
    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    /** Told how an animated camera move ended. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
