/*
 * Stand-in for Google's Directions API (AppConfig.GOOGLE_MAP_URL, ".../maps/api/directions/json",
 * called through ApiClient.GoogleMap), which cannot be reached here. A route of the backend
 * stand-in's HTTP server on 127.0.0.1 under PATH, it answers a straight route from origin to
 * destination: one route of one leg, whose steps (one per 10 km) carry the straight line's points
 * in Google's encoded polyline format, the distance from the coordinates and the duration at a
 * steady 50 km/h, written in the units asked for.
 */
package com.callanor.server;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static com.callanor.server.StandInServer.m;

/**
 * GET directions/json with origin and destination as "lat,lng" and units "imperial" or "metric".
 */
public final class Directions {

    /** Path of the maps base URL on the stand-in's server. */
    static final String PATH = "/maps/api/";

    private static final double STEP_METERS = 10_000;
    private static final double METERS_PER_SECOND = 50_000 / 3600.0;

    private Directions() {
    }

    /** Base URL for AppConfig.GOOGLE_MAP_URL, e.g. "http://127.0.0.1:40123/maps/api/". */
    public static String url(StandInServer server) {
        return server.url().replace(StandInServer.PREFIX, PATH);
    }

    static void register(StandInServer srv) {
        srv.on("GET " + PATH + "directions/json", r -> {
            try {
                return m("status", "OK", "routes", List.of(m("legs", List.of(
                        leg(point(r.q("origin")), point(r.q("destination")), r.q("units").equals("imperial"))))));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // A malformed origin or destination gives INVALID_REQUEST here; Google's API also
                // answers NOT_FOUND or ZERO_RESULTS for places it cannot geocode or route, which
                // this stub never does.
                return m("status", "INVALID_REQUEST", "routes", new ArrayList<>());
            }
        });
    }

    private static LatLng point(String latLng) {
        String[] parts = latLng.split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /** The straight line from origin to destination, cut into steps of at most STEP_METERS. */
    private static Object leg(LatLng origin, LatLng destination, boolean imperial) {
        double meters = Org.miles(origin.latitude, origin.longitude, destination.latitude, destination.longitude) * 1609.344;
        int count = Math.max(1, (int) Math.ceil(meters / STEP_METERS));
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LatLng from = along(origin, destination, (double) i / count);
            LatLng to = along(origin, destination, (double) (i + 1) / count);
            // Google's steps also carry end_location, distance, duration and html_instructions,
            // and its routes carry an overview_polyline; these steps have only start_location and
            // polyline, and the route has only legs.
            steps.add(m("start_location", location(from), "polyline", m("points", PolyUtil.encode(Arrays.asList(from, to)))));
        }
        double seconds = meters / METERS_PER_SECOND;
        double units = imperial ? meters / 1609.344 : meters / 1000;
        return m("steps", steps,
                "start_location", location(origin),
                "end_location", location(destination),
                "distance", m("value", Math.round(meters),
                        "text", String.format(Locale.US, units < 100 ? "%.1f %s" : "%.0f %s", units, imperial ? "mi" : "km")),
                "duration", m("value", Math.round(seconds), "text", duration(seconds)));
    }

    private static LatLng along(LatLng from, LatLng to, double fraction) {
        return new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                from.longitude + (to.longitude - from.longitude) * fraction);
    }

    private static Object location(LatLng latLng) {
        return m("lat", latLng.latitude, "lng", latLng.longitude);
    }

    /** As Google writes it: "1 min", "25 mins", "1 hour 5 mins". */
    private static String duration(double seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60));
        long hours = minutes / 60;
        String mins = minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        if (hours == 0) {
            return mins;
        }
        return hours + (hours == 1 ? " hour" : " hours") + (minutes % 60 == 0 ? "" : " " + mins);
    }
}
