/*
 * A route to draw on a map: the points in path, a second list of points in shortStep, and the
 * distance and duration types from the directions response. add appends only to path. The
 * constructor makes empty lists and empty distance and duration objects, so the getters return
 * non-null values unless a setter passes null.
 */
package com.callanor.model;

import com.callanor.api.GoogleApiResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RoutePath {
    private ArrayList<LatLng> path;
    private ArrayList<LatLng> shortStep;
    private GoogleApiResponse.Direction.Route.Leg.Step.Distance distance;
    private GoogleApiResponse.Direction.Route.Leg.Step.Duration duration;

    public RoutePath() {
        path = new ArrayList<>();
        shortStep = new ArrayList<>();
        distance = new GoogleApiResponse.Direction.Route.Leg.Step.Distance();
        duration = new GoogleApiResponse.Direction.Route.Leg.Step.Duration();
    }

    /**
     * Only path grows here. shortStep changes only through setShortStep or through the list
     * returned by getShortStep.
     */
    public void add(LatLng point) {
        path.add(point);
    }

    public GoogleApiResponse.Direction.Route.Leg.Step.Distance getDistance() {
        return distance;
    }

    public GoogleApiResponse.Direction.Route.Leg.Step.Duration getDuration() {
        return duration;
    }

    public ArrayList<LatLng> getPath() {
        return path;
    }

    public ArrayList<LatLng> getShortStep() {
        return shortStep;
    }

    public void setDistance(GoogleApiResponse.Direction.Route.Leg.Step.Distance distance) {
        this.distance = distance;
    }

    public void setDuration(GoogleApiResponse.Direction.Route.Leg.Step.Duration duration) {
        this.duration = duration;
    }

    /**
     * The given list is stored by reference, so later add calls change the caller's list too.
     */
    public void setPath(ArrayList<LatLng> path) {
        this.path = path;
    }

    public void setShortStep(ArrayList<LatLng> shortStep) {
        this.shortStep = shortStep;
    }

}
