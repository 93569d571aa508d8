/*
 * Holds trip data as public fields: duration, orgId from AppConfig.ORG_ID, start and end LatLng at
 * (0,0), a step list, a Distance and a Filter, all given non-null defaults.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class TripPlanner {

    public double duration;
    public int orgId;

    public LatLng startLocation;
    public LatLng endLocation;
    public ArrayList<LatLng> steps;

    public Distance distance;
    public Filter filter;

    public TripPlanner() {
        this.duration = 0.0;
        this.orgId = AppConfig.ORG_ID;
        this.startLocation = new LatLng(0.0, 0.0);
        this.endLocation = new LatLng(0.0, 0.0);
        this.steps = new ArrayList<>();
        this.distance = new Distance();
        this.filter = new Filter();
    }

    /**
     * This is an inner non-static class, so each instance needs an enclosing TripPlanner; the
     * outer constructor supplies it implicitly.
     */
    public class Distance {
        public double distance;
        public String distanceUnit;
        public Distance() {
            this.distance = 0.0;
            this.distanceUnit = "";
        }
    }
}
