/*
 * Holds app-wide settings as public static fields: run environment, language, organisation and
 * country identity, service endpoints, support contacts, currency and distance units, a default
 * map position, chat-service keys, one shared Config object and the local database name and
 * version. Only DB_VERSION is final, so any code can reassign the rest at runtime and every later
 * reader sees the new value.
 */
package com.callanor.utils;

import com.callanor.model.Config;
import com.google.android.gms.maps.model.LatLng;

public class AppConfig {
    /**
     * AppLogger compares this with TESTING to choose between debug logging and performance
     * tracing.
     */
    public static String ENVIRONMENT = "PRODUCTION";
    public static String LANGUAGE = "en";

    public static int ORG_ID = 761;
    public static String TERMS_URL = "https://vendor.example/terms-of-use/";
    public static String PRIVACY_URL = "https://vendor.example/privacy-policy/";
    public static String ABOUT_US_URL = "http://vendor.example/about/";
    public static String PORTAL_URL = "https://portal.vendor.example/";
    public static String API_URL = "https://mobileapi.vendor.example/api/v3/";
    public static String GOOGLE_MAP_URL = "https://maps.googleapis.com/maps/api/";
    public static String FAQ_URL = "http://vendor.example/ev-drivers/";
    public static String SUPPORT_EMAIL = "support@vendor.example";
    public static String SUPPORT_MOBILE_NUMBER = "(555)-555-0100";

    public static String COUNTRY_NAME = "United States";
    public static String COUNTRY_CODE = "US";
    public static int COUNTRY_ID = 1;
    public static String ORG_NAME = "Acme Power";

    public static String CURRENCY_CODE = "USD";
    /**
     * Held as an HTML numeric character reference rather than the symbol itself, the same text as
     * the first entry of AppKeyValue.CURRENCY_SYMBOL().
     */
    public static String CURRENCY_SYMBOL = "&#36;";
    public static String DISTANCE = "mi";
    /**
     * Default map position, latitude first, then longitude.
     */
    public static LatLng GEO_COORDINATES = new LatLng(33.6381857, -117.8513643);


    public static String FRESHCHAT_APP_ID = "YOUR_FRESHCHAT_APP_ID";
    public static String FRESHCHAT_APP_KEY = "YOUR_FRESHCHAT_APP_KEY";
    public static String FRESHCHAT_DOMAIN = "msdk.freshchat.com";
    public static String FRESHCHAT_TAG = "evium";

    public static String CORRELATION_ID = "YOUR_CORRELATION_ID";
    public static String DEVICE_TYPE = "Android";
    /**
     * Created once when the class loads; replacing it changes what every later reader gets.
     */
    public static Config CONFIG = new Config();


    //    Database Helper
    public static String DB_NAME = "evium";
    public static final int DB_VERSION = 1;

}
