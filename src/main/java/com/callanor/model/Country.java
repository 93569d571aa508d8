/*
 * Holds one country read from JSON by Gson, exposing its fields only through getters.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country the org serves, from the config reply. countryCode is the ISO alpha-2 code, e.g.
 * "US". Not to be confused with the country code picker's own Country class.
 */
public class Country {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("countryCode")
    @Expose
    private String countryCode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
