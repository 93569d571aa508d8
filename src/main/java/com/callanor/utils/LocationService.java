/*
 * Turns a latitude/longitude into address text by reverse geocoding with Android's Geocoder. Each
 * public lookup goes through getGeocoderAddress, which asks for at most one English-language
 * result. Only the first Address returned is read. getLocality joins area names into one display
 * string, while the two getAddress overloads copy the same Address fields into AddressInfo or
 * LocationAddress setters. No state is shared between calls.
 */
package com.callanor.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.callanor.R;
import com.callanor.model.AddressInfo;
import com.callanor.model.LocationAddress;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationService {
    /**
     * Builds the string from most to least specific part and adds ", " only once something is
     * already present, so null parts leave no stray separators. For example, a null sub-locality
     * with locality "Springfield", admin area "Ohio" and country "United States" gives
     * "Springfield, Ohio, United States".
     */
    public static String getLocality(@NonNull Context context, double latitude, double longitude) {
        List<Address> addresses = getGeocoderAddress(context, latitude, longitude);
        String stringAddress = "";
        if (addresses != null && addresses.size() > 0) {
            String locality = "";
            locality = addresses.get(0).getSubLocality() != null ? addresses.get(0).getSubLocality() : locality;
            locality = addresses.get(0).getLocality() != null ? locality.length() > 0 ? (locality + ", " + addresses.get(0).getLocality()) : addresses.get(0).getLocality() : locality;
            locality = addresses.get(0).getAdminArea() != null ? locality.length() > 0 ? (locality + ", " + addresses.get(0).getAdminArea()) : addresses.get(0).getAdminArea() : locality;
            locality = addresses.get(0).getCountryName() != null ? locality.length() > 0 ? (locality + ", " + addresses.get(0).getCountryName()) : addresses.get(0).getCountryName() : locality;
            stringAddress = locality != null ? locality : stringAddress;
        } else {
            // The not-found text appears only when the lookup fails or returns nothing; an Address
            // whose four fields are all null still yields an empty string.
            stringAddress = context.getString(R.string.location_not_found);
        }
        return stringAddress;
    }

    /**
     * Fills only the fields the geocoder supplied and leaves the rest unset, and returns a new
     * AddressInfo even when the lookup fails, so the result is never null.
     */
    public static AddressInfo getAddress(@NonNull Context context, double latitude, double longitude) {
        AddressInfo addressInfo = new AddressInfo();
        List<Address> addresses = getGeocoderAddress(context, latitude, longitude);
        if (addresses != null && addresses.size() > 0) {
            if (addresses.get(0).getSubLocality() != null) {
                addressInfo.setAddressLine1(addresses.get(0).getSubLocality());
            } else if (addresses.get(0).getLocality() != null) {
                addressInfo.setAddressLine1(addresses.get(0).getLocality());
            }
            if (addresses.get(0).getSubAdminArea() != null) {
                addressInfo.setCity(addresses.get(0).getSubAdminArea());
            }
            if (addresses.get(0).getAdminArea() != null) {
                addressInfo.setState(addresses.get(0).getAdminArea());
            }
            if (addresses.get(0).getCountryName() != null) {
                addressInfo.setCountry(addresses.get(0).getCountryName());
            }
            if (addresses.get(0).getPostalCode() != null) {
                addressInfo.setZipCode(addresses.get(0).getPostalCode());
            }
        }
        return addressInfo;
    }

    /**
     * The coordinates are set before the lookup, so the returned object carries them even when
     * geocoding finds nothing.
     */
    public static LocationAddress getAddress(@NonNull Context context, @NonNull LatLng latLng) {
        LocationAddress parseAddress = new LocationAddress();
        parseAddress.setLatLng(latLng);
        List<Address> addresses = getGeocoderAddress(context, latLng.latitude, latLng.longitude);
        if (addresses != null && addresses.size() > 0) {

            String houseNumber = addresses.get(0).getSubThoroughfare() != null ? addresses.get(0).getSubThoroughfare() : "";
            // Gives house number then street, so "12" and "High Street" become "12, High Street".
            // Without a street the result is the house number alone, or empty when both are
            // missing.
            String line1 = addresses.get(0).getThoroughfare() != null ? houseNumber.length() > 0 ? (houseNumber + ", " + addresses.get(0).getThoroughfare()) : addresses.get(0).getThoroughfare() : houseNumber;

            parseAddress.setAddressLine1(line1);

            String line2 = "";
            line2 = addresses.get(0).getSubLocality() != null ? addresses.get(0).getSubLocality() : line2;
            // Locality goes into line 2 only when it differs from the sub-admin area; without a sub-admin area it becomes the city
            if (addresses.get(0).getLocality() != null) {
                if (addresses.get(0).getSubAdminArea() != null) {
                    if (!addresses.get(0).getSubAdminArea().equalsIgnoreCase(addresses.get(0).getLocality())) {
                        line2 = line2.length() > 0 ? (line2 + ", " + addresses.get(0).getLocality()) : addresses.get(0).getLocality();
                    }
                } else {
                    parseAddress.setCity(addresses.get(0).getLocality());
                }
            }
            parseAddress.setAddressLine2(line2);

            // The locality is used as city only when the sub-admin area is null, so this
            // assignment and the one above never both run.
            if (addresses.get(0).getSubAdminArea() != null) {
                parseAddress.setCity(addresses.get(0).getSubAdminArea());
            }

            if (addresses.get(0).getAdminArea() != null) {
                parseAddress.setState(addresses.get(0).getAdminArea());
            }
            if (addresses.get(0).getCountryName() != null) {
                parseAddress.setCountry(addresses.get(0).getCountryName());
            }
            if (addresses.get(0).getPostalCode() != null) {
                parseAddress.setZipCode(addresses.get(0).getPostalCode());
            }
        }
        return parseAddress;
    }

    /**
     * An IOException, such as no network or no geocoding service, is logged and turned into null.
     * Other exceptions from getFromLocation, such as IllegalArgumentException for out-of-range
     * coordinates, reach the caller. A non-null list may still be empty, which is why every caller
     * checks both.
     */
    public static List<Address> getGeocoderAddress(@NonNull Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            return addressList;
        } catch (IOException ex) {
            Log.e("LocationTracker", "Impossible to connect to Geocoder" + ex);
            return null;
        }

    }
}
