/*
 * Replaces Country of the country code picker library (com.github.joielechong:countrycodepicker
 * 2.4.2, not served): one country of the picker.
 */
package com.rilixtech.widget.countrycodepicker;

/**
 * A country: ISO 3166 code (lower case, as the library keeps it), calling code without "+", and
 * display name.
 */
public class Country {

    private final String iso;
    private final String phoneCode;
    private final String name;

    public Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIso() {
        return iso;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
