/*
 * A Room entity storing one picked address as a table row. One constructor lets Room rebuild rows,
 * and the other copies a LocationAddress, splitting its latLng into latitude and longitude.
 * getAddress goes back through LocationAddress for the display line.
 */
package com.callanor.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A picked address kept in the local history; the persisted twin of LocationAddress, with latLng
 * kept as two columns.
 */
@Entity
public class LocationHistory {
    /**
     * Room assigns this on insert. A value of 0 marks a row not yet stored.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    /**
     * Boxed Double, so these columns may hold null.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Used by Room to rebuild a stored row.
     */
    public LocationHistory(long id, String addressLine1, String addressLine2, String city, String state,
                           String country, String zipCode, Double latitude, Double longitude) {
        this.id = id;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * id stays 0, so Room gives the new row the next id.
     */
    public LocationHistory(LocationAddress address) {
        // address.getLatLng() must be non-null or this throws NullPointerException. Its double
        // parts are boxed into the Double fields.
        this(0, address.getAddressLine1(), address.getAddressLine2(), address.getCity(), address.getState(),
                address.getCountry(), address.getZipCode(), address.getLatLng().latitude, address.getLatLng().longitude);
    }

    /**
     * Same display line as LocationAddress.getAddress.
     */
    public String getAddress() {
        // Builds a new LocationAddress from this row on every call, so the text reflects the
        // current field values.
        return new LocationAddress(this).getAddress();
    }

    public long getId() {
        return id;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
