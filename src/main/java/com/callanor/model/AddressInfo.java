/*
 * Holds a postal address plus a country code and a mobile number, mapped to JSON keys through Gson
 * annotations, with the JSON key "id" stored in addressId. The constructors fill every field with
 * 0 or an empty string. The string getters turn a null field back into an empty string, so callers
 * and getAddress can join parts and check lengths without null checks. getAddress joins the
 * non-empty parts into one display line.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressInfo {
    @SerializedName("id") @Expose
    private Long addressId;
    @SerializedName("addressLine1") @Expose
    private String addressLine1;
    @SerializedName("addressLine2") @Expose
    private String addressLine2;
    @SerializedName("city") @Expose
    private String city;
    @SerializedName("state") @Expose
    private String state;
    @SerializedName("country") @Expose
    private String country;
    @SerializedName("zipCode") @Expose
    private String zipCode;
    @SerializedName("countryCode") @Expose
    private String countryCode;
    @SerializedName("mobile") @Expose
    private String mobile;

    /**
     * Defaults keep a fresh instance, including one Gson builds through this constructor, free of
     * nulls until a setter stores one.
     */
    public AddressInfo() {
        this.addressId = 0L;
        this.addressLine1 = "";
        this.addressLine2 = "";
        this.city = "";
        this.state = "";
        this.country = "";
        this.zipCode = "";
        this.countryCode = "";
        this.mobile = "";
    }
    /**
     * Takes the six address parts from a LocationAddress through its getters. addressId starts at
     * 0, and countryCode and mobile stay empty because this constructor reads nothing for them. A
     * null address throws NullPointerException.
     */
    public AddressInfo(LocationAddress address) {
        this.addressId = 0L;
        this.addressLine1 = address.getAddressLine1();
        this.addressLine2 = address.getAddressLine2();
        this.city = address.getCity();
        this.state = address.getState();
        this.country = address.getCountry();
        this.zipCode = address.getZipCode();
        this.countryCode = "";
        this.mobile = "";
    }
    /**
     * The string getters of the source already return an empty string for null. getAddressId
     * returns the raw field, so its explicit check is what keeps a null id from being copied.
     */
    public AddressInfo(AddressInfo address) {
        this.addressId = address.getAddressId() == null ? 0L : address.getAddressId();
        this.addressLine1 = address.getAddressLine1() == null ? "" : address.getAddressLine1();
        this.addressLine2 = address.getAddressLine2() == null ? "" : address.getAddressLine2();
        this.city = address.getCity() == null ? "" : address.getCity();
        this.state = address.getState() == null ? "" : address.getState();
        this.country = address.getCountry() == null ? "" : address.getCountry();
        this.zipCode = address.getZipCode() == null ? "" : address.getZipCode();
        this.countryCode = address.getCountryCode() == null ? "" : address.getCountryCode();
        this.mobile = address.getMobile() == null ? "" : address.getMobile();
    }

    /**
     * Unlike the string getters, this returns null if a null id was set.
     */
    public Long getAddressId() {
        return addressId;
    }
    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getAddressLine1() {
        return this.addressLine1 == null ? "" : this.addressLine1;
    }
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2 == null ? "" : addressLine2;
    }
    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city == null ? "" : city;
    }
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state == null ? "" : state;
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }
    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode == null ? "" : zipCode;
    }
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        String address = getAddressLine1();
        if (getAddressLine2().length() > 0) {
            if (address.length() > 0) address += ", " + getAddressLine2();
            else address = getAddressLine2();
        }
        if (getCity().length() > 0) {
            if (address.length() > 0) address += ", " + getCity();
            else address = getCity();
        }
        if (getState().length() > 0) {
            if (address.length() > 0) address += ", " + getState();
            else address = getState();
        }
        if (getCountry().length() > 0) {
            if (address.length() > 0) address += ", " + getCountry();
            else address = getCountry();
        }
        if (getZipCode().length() > 0) {
            if (address.length() > 0) address += " - " + getZipCode();
            else address = getZipCode();
        }
        return address;
    }
}
