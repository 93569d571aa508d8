/*
 * Holds guest details in static fields, so every reader in the process sees the same values until
 * clear() resets them to empty strings and false.
 */
package com.callanor.model;

public class Guest {
    public static String uuid = "";
    public static String email = "";
    public static String countryCode = "";
    public static String mobile = "";
    public static String address = "";
    public static String zipCode = "";
    public static boolean charging = false;

    public static void clear() {
        uuid = "";
        email = "";
        countryCode = "";
        mobile = "";
        address = "";
        zipCode = "";
        charging = false;
    }
}
