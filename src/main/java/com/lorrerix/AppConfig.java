/*
 * Holds this app's configuration as public static fields and copies them into
 * com.callanor.utils.AppConfig through init. init must run before any code reads the shared
 * config, such as mapDirections choosing its distance unit. Each value is copied once, so
 * reassigning a field here after init is not seen there. The poweredBy argument goes to
 * AppStyle.POWERED_BY.
 */
package com.lorrerix;

import com.callanor.utils.AppStyle;
import com.google.android.gms.maps.model.LatLng;

public class AppConfig {

    public static String ENVIRONMENT = "PRODUCTION";

    public static String API_URL = "https://mobileapi.vendor.example/api/v3/";

    /**
     * Base URL for the maps client (directions); it ends in a slash like API_URL.
     */
    public static String GOOGLE_MAP_URL = "https://maps.googleapis.com/maps/api/";

    public static String PORTAL_URL = "https://portal.vendor.example/";

    public static String FRESHCHAT_APP_ID = "YOUR_FRESHCHAT_APP_ID";

    public static String FRESHCHAT_APP_KEY = "YOUR_FRESHCHAT_APP_KEY";

    public static String FRESHCHAT_DOMAIN = "msdk.freshchat.com";

    public static String FRESHCHAT_TAG = "evium";

    public static String DB_NAME = "evium";

    public static String ORG_NAME = "Sample Network";

    public static int ORG_ID = 761;

    public static int COUNTRY_ID = 1;

    public static LatLng GEO_COORDINATES = new LatLng(33.6381857, -117.8513643);

    public static String LANGUAGE = "en";
    public static String COUNTRY_CODE = "US";
    public static String COUNTRY_NAME = "United States";
    public static String CURRENCY_CODE = "USD";
    public static String CURRENCY_SYMBOL = "&#36;";
    /**
     * Copied to the shared DISTANCE that mapDirections compares with MI, ignoring case, to pick
     * imperial or metric units.
     */
    public static String DISTANCE = "mi";

    /**
     * Assigns each field above to its counterpart one by one, so a new field needs its own line
     * here to take effect, and a changed field reaches the shared config only when this runs
     * again.
     */
    public static void init(boolean poweredBy) {

        com.callanor.utils.AppConfig.ENVIRONMENT = ENVIRONMENT;

        com.callanor.utils.AppConfig.API_URL = API_URL;

        com.callanor.utils.AppConfig.GOOGLE_MAP_URL = GOOGLE_MAP_URL;

        com.callanor.utils.AppConfig.PORTAL_URL = PORTAL_URL;

        com.callanor.utils.AppConfig.FRESHCHAT_APP_ID = FRESHCHAT_APP_ID;

        com.callanor.utils.AppConfig.FRESHCHAT_APP_KEY = FRESHCHAT_APP_KEY;

        com.callanor.utils.AppConfig.FRESHCHAT_DOMAIN = FRESHCHAT_DOMAIN;

        com.callanor.utils.AppConfig.FRESHCHAT_TAG = FRESHCHAT_TAG;

        com.callanor.utils.AppConfig.DB_NAME = DB_NAME;

        com.callanor.utils.AppConfig.ORG_ID = ORG_ID;

        com.callanor.utils.AppConfig.ORG_NAME = ORG_NAME;

        com.callanor.utils.AppConfig.COUNTRY_ID = COUNTRY_ID;

        com.callanor.utils.AppConfig.LANGUAGE = LANGUAGE;

        com.callanor.utils.AppConfig.COUNTRY_CODE = COUNTRY_CODE;

        com.callanor.utils.AppConfig.COUNTRY_NAME = COUNTRY_NAME;

        com.callanor.utils.AppConfig.CURRENCY_CODE = CURRENCY_CODE;

        com.callanor.utils.AppConfig.CURRENCY_SYMBOL = CURRENCY_SYMBOL;

        com.callanor.utils.AppConfig.DISTANCE = DISTANCE;

        com.callanor.utils.AppConfig.GEO_COORDINATES = GEO_COORDINATES;

        AppStyle.POWERED_BY = poweredBy;
    }
}
