/*
 * Keeps the parts of a postal address and a LatLng position, and joins the parts into one display
 * string. It can be built empty, with every string "" and the position at 0,0, or from a
 * LocationHistory. getAddress reads the length of every part, so each part must be non-null when
 * it runs; both constructors guarantee this but the setters do not check.
 */
package com.callanor.model;

import com.google.android.gms.maps.model.LatLng;

public class LocationAddress {
    private String addressLine1;
    private String addressLine2;
    private String city;
    private LatLng latLng;
    private String state;
    private String country;
    private String zipCode;

    public LocationAddress() {
        this.addressLine1 = "";
        this.addressLine2 = "";
        this.city = "";
        this.state = "";
        this.country = "";
        this.zipCode = "";
        this.latLng = new LatLng(0.0, 0.0);
    }

    /**
     * Copies the address parts from a LocationHistory, replacing each null part with "" and each
     * null latitude or longitude with 0, so a history entry without coordinates maps to 0,0.
     */
    public LocationAddress(LocationHistory location) {
        this.addressLine1 = location.getAddressLine1() == null ? "" : location.getAddressLine1();
        this.addressLine2 = location.getAddressLine2() == null ? "" : location.getAddressLine2();
        this.city = location.getCity() == null ? "" : location.getCity();
        this.state = location.getState() == null ? "" : location.getState();
        this.country = location.getCountry() == null ? "" : location.getCountry();
        this.zipCode = location.getZipCode() == null ? "" : location.getZipCode();
        this.latLng = new LatLng(location.getLatitude() == null ? 0 : location.getLatitude(), location.getLongitude() == null ? 0 : location.getLongitude());
    }

    public String getAddress() {
        String address = addressLine1;
        if (addressLine2.length() > 0) {
            if (address.length() > 0) {
                address += ", " + addressLine2;
            } else {
                address = addressLine2;
            }
        }
        if (city.length() > 0) {
            if (address.length() > 0) {
                address += ", " + city;
            } else {
                address = city;
            }
        }
        if (state.length() > 0) {
            if (address.length() > 0) {
                address += ", " + state;
            } else {
                address = state;
            }
        }
        if (country.length() > 0) {
            if (address.length() > 0) {
                address += ", " + country;
            } else {
                address = country;
            }
        }
        // Zip code alone, with every other part empty, is returned with no separator.
        if (zipCode.length() > 0) {
            if (address.length() > 0) {
                address += " - " + zipCode;
            } else {
                address = zipCode;
            }
        }

        return address;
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

    public String getCountry() {
        return country;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
