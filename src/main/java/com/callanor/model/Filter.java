/*
 * Mutable search criteria held in public fields that callers set directly. The constructor starts
 * every list empty, price as not free, position and site at zero, orgId from AppConfig.ORG_ID and
 * radius from AppKeyValue.RADIUS_MINIMUM.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

import java.util.ArrayList;

public class Filter {
    /**
     * Price is a non-static inner class, so each instance needs an enclosing Filter; the Filter
     * constructor creates one, with free starting false.
     */
    public class Price {
        public Boolean free;

        public Price() {
            this.free = false;
        }
    }

    public ArrayList<String> connectorType;
    public ArrayList<String> chargerType;
    public ArrayList<String> capacity;
    public ArrayList<String> status;
    public ArrayList<Long> network;
    public ArrayList<String> networkString;
    public Price price;
    public double lat;
    public double lng;
    public long siteId;
    public int orgId;
    public boolean filter;
    public double radius;
    public String uuid;
    public String deviceToken;

    public Filter() {
        this.connectorType = new ArrayList<>();
        this.chargerType = new ArrayList<>();
        this.capacity = new ArrayList<>();
        this.status = new ArrayList<>();
        this.network = new ArrayList<>();
        this.networkString = new ArrayList<>();
        this.price = new Price();
        this.lat = 0;
        this.lng = 0;
        this.siteId = 0;
        this.orgId = AppConfig.ORG_ID;
        this.filter = false;
        this.radius = AppKeyValue.RADIUS_MINIMUM;
        this.uuid = "";
        this.deviceToken = "";
    }

}
