/*
 * Wraps one site as a map cluster item: the clustering library reads its position and title, while
 * the site id, organisation, currency and station list ride along for the code that handles the
 * item.
 */
package com.callanor.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;

public class SiteClusterItem implements ClusterItem {

    private Long siteId;

    private String name;

    private Long orgId;

    private String currencyCode;

    private String currencySymbol;

    private ArrayList<SiteToStation.Station> stations;

    private LatLng latLng;

    /**
     * Each null argument becomes a default (0, "", LatLng(0, 0) or a new empty list), so getters
     * never return null; a non-null station list is kept by reference, not copied.
     */
    public SiteClusterItem(Long siteId, String name, Long orgId, String currencyCode, String currencySymbol, LatLng latLng, ArrayList<SiteToStation.Station> stations) {
        this.siteId = siteId == null ? 0 : siteId;
        this.name = name == null ? "" : name;
        this.orgId = orgId == null ? 0 : orgId;
        this.currencyCode = currencyCode == null ? "" : currencyCode;
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
        this.latLng = latLng == null ? new LatLng(0, 0) : latLng;
        this.stations = stations == null ? new ArrayList<SiteToStation.Station>() : stations;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Long getOrgId() {
        return orgId;
    }

    @Override
    public LatLng getPosition() {
        return latLng;
    }

    public Long getSiteId() {
        return siteId;
    }

    /**
     * Always empty; getTitle supplies the site name instead.
     */
    @Override
    public String getSnippet() {
        return "";
    }

    public ArrayList<SiteToStation.Station> getStations() {
        return stations;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
