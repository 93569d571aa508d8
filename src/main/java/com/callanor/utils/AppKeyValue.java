/*
 * Collects shared constants: refresh intervals and timeouts, permission and activity request
 * codes, list and upload limits, currency symbols and codes, wallet amounts, charger types and
 * connector names, request and port status strings, date patterns and assorted labels. Every field
 * is public static and non-final, so values can be reassigned at runtime. Both methods build a new
 * list on each call, so a caller may change the list it gets without affecting any other caller.
 */
package com.callanor.utils;

import java.util.ArrayList;

public class AppKeyValue {

    public static String DEVICE_TOKEN = "";
    /**
     * The map refresh period is twice the port status period, 60000 against 30000.
     */
    public static int MAP_AUTO_UPDATE_INTERVAL = 60000;
    public static int PORT_STATUS_AUTO_UPDATE_INTERVAL = 30000;
    /**
     * OCPP waits 90 against 60 for API calls, half again as long.
     */
    public static int OCPP_CONNECTION_TIMEOUT = 90;
    public static int API_CONNECTION_TIMEOUT = 60;

    //*******REQUEST CODE*******

    public static int GPS_ACCESS_PERMISSIONS_REQUEST = 100;
    /**
     * AppPermission passes the location, notification, camera and image media codes to
     * requestPermissions, so the activity's result callback receives these same numbers.
     */
    public static int LOCATION_PERMISSIONS_REQUEST = 101;
    public static int NFC_ACCESS_PERMISSIONS_REQUEST = 98;
    public static int NOTIFICATION_PERMISSIONS_REQUEST = 98;
    public static int CAMERA_ACCESS_PERMISSIONS_REQUEST = 99;
    public static int CAMERA_REQUEST = 108;
    public static int GALLERY_REQUEST = 109;
    public static int PAY_WITH_GOOGLE_REQUEST = 105;
    public static int APP_UPDATE_REQUEST = 110;
    public static int IMAGE_MEDIA_PERMISSION_REQUEST = 106;
    public static int SIGNIN_WITH_APPLE_REQUEST = 111;
    public static int SIGNIN_WITH_GOOGLE_REQUEST = 100;


    //*******LIMIT*****
    public static int LIST_LIMIT = 500;
    public static int NOTIFY_LIMIT = 10;
    /**
     * Upload caps differ: up to 4 station images, but 5 review images.
     */
    public static int STATION_IMAGE_UPLOAD_LIMIT = 4;
    public static int REVIEW_IMAGE_UPLOAD_LIMIT = 5;

    //******CURRENCY*****

    public static ArrayList<String> CURRENCY_SYMBOL() {
        // Each entry is an HTML numeric character reference, some in hex and some in decimal form;
        // the trailing notes name the currency codes each symbol serves.
        ArrayList<String> currency_symbol = new ArrayList<>();
        currency_symbol.add("&#36;"); // USD,AUD,NZD,MXN,SGD,ARS,BMD,BND,BBD,KYD,BZD
        currency_symbol.add("C&#36;"); // CAD
        currency_symbol.add("&#x20B9;"); // INR
        currency_symbol.add("&#8353;");
        currency_symbol.add("&#128;"); // EUR
        currency_symbol.add("&#x62f;&#x2e;&#x625;"); // AED
        return currency_symbol;
    }
    /**
     * USD matches the default AppConfig.CURRENCY_CODE.
     */
    public static String USD = "USD";
    public static String CAD = "CAD";
    public static String INR = "INR";
    public static String EUR = "EUR";


    //*****ADD MONEY** OPTIONS*******

    public static double ADD_MONEY_MINIMUM_AMOUNT = 20.00f;
    /**
     * Declared as double but written with float literals; 20.00f and 999.00f are exact in binary,
     * so they widen to exactly 20.0 and 999.0.
     */
    public static double ADD_MONEY_MAXIMUM_AMOUNT = 999.00f;
    /**
     * The three preset top-up amounts, 20, 30 and 40, all lie inside the 20 to 999 range above,
     * and the first equals the minimum.
     */
    public static double ADD_MONEY_OPTION_1 = 20.00f;
    public static double ADD_MONEY_OPTION_2 = 30.00f;
    public static double ADD_MONEY_OPTION_3 = 40.00f;

    //*******AUTO RELOAD **AMOUNT*****

    public static double AUTO_RELOAD_MAXIMUM_AMOUNT = 999.00f;
    /**
     * Auto-reload uses the same 20 to 999 bounds as a manual top-up.
     */
    public static double AUTO_RELOAD_MINIMUM_AMOUNT = 20.00f;

    //******ADD CARD *****

    public static double ADD_CARD_AUTH_AMOUNT = 1;

    // *** BOOKMARK INFO *****

    public static float RADIUS_MINIMUM = 50.0f;

    //****MAP VIEW*******

    public static String STATION_INFO = "Station Info";
    public static String PORT_INFO = "Port Info";

    //***** CHARGER TYPE******

    public static String DC = "DC";

    /**
     * Returns a new list of the three type strings treated as DC; its first entry equals the DC
     * field above, so a membership test also matches plain DC.
     */
    public static ArrayList<String> DC_CHARGER_TYPE() {
        ArrayList<String> dc_charger_type = new ArrayList<>();
        dc_charger_type.add("DC");
        dc_charger_type.add("DC-Standalone");
        dc_charger_type.add("DC-Dispenser");
        return dc_charger_type;
    }

    public static String AC = "AC";

    public static String FREEVEN = "Freeven";
    public static String REWARD = "Reward";

    //********REQUEST TYPE******

    public static String START_CHARGING = "Start Charging";
    public static String STOP_CHARGING = "Stop Charging";
    public static String RFID = "RFID";
    public static String FIRST_CHARGE = "First-Charge";
    public static String SPENT = "Spent";
    public static String AMOUNT = "Amount";
    /**
     * Read as inclusive SQL BETWEEN ranges, the three levels cover 0 to 74, 75 to 149 and 150
     * upward, with no gap or overlap for whole numbers.
     */
    public static String DC_LEVEL_1 = "BETWEEN 0 AND 74";
    public static String DC_LEVEL_2 = "BETWEEN 75 AND 149";
    public static String DC_LEVEL_3 = ">= 150";

    /**
     * Numbered 1 to 4 in order of size, default first and large last.
     */
    public static int CLUSTER_DEFAULT = 1;
    public static int CLUSTER_SMALL = 2;
    public static int CLUSTER_MEDIUM = 3;
    public static int CLUSTER_LARGE = 4;
    public static String TWO_FACTOR_AUTHENTICATION_REMINDER = "twoFactorAuthenticationReminder";

    //*******REQUEST STATUS*****

    public static String NOT_ACTIVATED = "Not Activated";
    public static String COMPLETED = "Completed";
    public static String REMOTE_START = "RemoteStart";
    public static String REMOTE_STOP = "RemoteStop";
    public static String RESERVE_NOW = "ReserveNow";
    public static String CANCEL_RESERVATION = "CancelReservation";
    public static String METER_VALUE_UPDATE = "Meter Value Update";
    public static String PORT_STATUS_UPDATE = "Port Status Update";

    //*********CAR CHARGER TYPE CONNECTOR*****************

    public static String J1772 = "J1772";
    public static String CHADEMO = "CHAdeMO";
    public static String CCS1 = "CCS1";
    public static String CCS2 = "CCS2";
    public static String CCS2_COMBO = "CCS2 Combo";
    public static String TESLA = "Tesla";
    public static String TYPE2 = "Type2";
    public static String GBT = "GB/T";
    public static String CRC = "CRC";

    // **************OCPP 2.0.1
    public static String IEC_62196_T3C = "IEC_62196_T3C";
    /**
     * SAE_J1772 has a hyphen while J1772 above does not, so the two never match each other as
     * strings.
     */
    public static String NACS_DC = "NACS_DC";
    public static String NACS_AC = "NACS_AC"; // Tesla
    public static String IEC_62196_T1 = "IEC_62196_T1";
    public static String IEC_62196_T1_COMBO = "IEC_62196_T1_COMBO";
    public static String SAE_J1772 = "SAE-J1772";
    public static String IEC_62196_T2 = "IEC_62196_T2";
    public static String IEC_62196_T2_COMBO = "IEC_62196_T2_COMBO";
    public static String IEC_62196_T3A = "IEC_62196_T3A";


    //**************CHARGER CONNECTOR DOMESTIC*****

    public static String DOMESTIC_A = "DOMESTIC_A";
    public static String DOMESTIC_B = "DOMESTIC_B";
    public static String DOMESTIC_C = "DOMESTIC_C";
    public static String DOMESTIC_D = "DOMESTIC_D";
    public static String DOMESTIC_E = "DOMESTIC_E";
    public static String DOMESTIC_F = "DOMESTIC_F";
    public static String DOMESTIC_G = "DOMESTIC_G";
    public static String DOMESTIC_H = "DOMESTIC_H";
    public static String DOMESTIC_I = "DOMESTIC_I";
    public static String DOMESTIC_J = "DOMESTIC_J";
    public static String DOMESTIC_K = "DOMESTIC_K";
    public static String DOMESTIC_L = "DOMESTIC_L";

    public static String IEC_60309_2_single_16 = "IEC_60309_2_single_16";
    public static String IEC_60309_2_three_16 = "IEC_60309_2_three_16";
    public static String IEC_60309_2_three_32 = "IEC_60309_2_three_32";
    public static String IEC_60309_2_three_64 = "IEC_60309_2_three_64";
    public static String TESLA_R = "TESLA_R";
    public static String TESLA_S = "TESLA_S";

    public static String ACTIVATED = "Activated";
    /**
     * DeActivated has a capital A in the middle, so an exact, case-sensitive match against any
     * other spelling fails.
     */
    public static String DEACTIVATED = "DeActivated";
    public static String UNAVAILABLE = "Unavailable";
    public static String DRIVER_GROUP = "drivergroup";
    /**
     * These OCPP values are readable messages: OCPP_DRIVER_GROUP is a full sentence, while
     * DRIVER_GROUP above is a single lowercase token.
     */
    public static String OCPP_DRIVER_GROUP = "Station not in public group";
    public static String OCPP_LOW_BALANCE = "Low balance";
    public static String OCPP_INVALID_PHONE_NUMBER = "Invalid Phone Number";
    public static String OCPP_STATION_DISCONNECTED = "Station Disconnected";
    public static String RESERVED = "Reserved";
    public static String AVAILABLE = "Available";
    public static String PENDING = "Pending";
    public static String APPROVED = "Approved";
    public static String DECLINED = "Declined";
    public static String SUCCESS = "Success";
    public static String CARD = "Card";
    public static String CREDIT = "Credit";
    public static String WALLET = "Wallet";
    public static String BOTH = "Both";
    /**
     * The local and UTC patterns are the same text, so only the zone applied while parsing tells
     * them apart; both use 24-hour time, while TIME_FORMAT uses 12-hour time with an AM/PM marker.
     */
    public static String DATE_FORMAT_LOCAL = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss";
    public static String OUTPUT_DATE_FORMAT = "dd MMM, yyyy";
    /**
     * The long and short date-time patterns are identical: two-digit day, short month name, a
     * comma, four-digit year, then 24-hour hours and minutes.
     */
    public static String OUTPUT_DATE_TIME_FORMAT = "dd MMM, yyyy HH:mm";
    public static String OUTPUT_SHORT_DATE_TIME_FORMAT = "dd MMM, yyyy HH:mm";
    public static String TIME_24_FORMAT = "HH:mm";
    public static String TIME_FORMAT = "hh:mm a";
    public static String DEFAULT = "Default";
    public static String OCCUPIED = "Occupied";
    public static String CHARGING = "Charging";
    public static String FINISHING = "Finishing";
    public static String FAULTED = "Faulted";
    public static String INOPERATIVE = "Inoperative";
    /**
     * SUSPENDED_EV is a prefix of SUSPENDED_EVSE, so a startsWith test for the first also matches
     * the second; only an exact comparison separates them.
     */
    public static String IN_USE = "InUse";
    public static String SUSPENDED_EV = "SuspendedEV";
    public static String SUSPENDED_EVSE = "SuspendedEVSE";
    public static double PAYMENT_INTENT_FEE = 0.5;
    public static double RFID_PRICE = 5;
    public static double FOB_PRICE = 5;
    /**
     * The low-balance threshold equals the RFID and fob prices, 5 each.
     */
    public static double LOW_BALANCE = 5;
    /**
     * At a price of 5 each, an order at the cap of 10 comes to 50.
     */
    public static int RFID_FOB_LIMIT_PER_ORDER = 10;


    public static String BLOCKED = "Blocked";

    public static String NORMAL = "Normal";
    public static String ADDED = "added";
    public static String REMOVED = "Removed";
    public static String CHARGING_SESSION = "Charging Session";


    /**
     * If both are applied as percentages of the same base, they add up to 18: a base of 100 yields
     * 9 plus 9.
     */
    public static double SGST = 9;
    public static double CGST = 9;
    /**
     * Has no initializer, so it reads 0 until it is assigned; NETWORK_SPEED_UNIT gives its unit.
     */
    public static int NETWORK_SPEED;
    public static String NETWORK_SPEED_UNIT = "Kbps";
    public static String NETWORK_TYPE = "Unknown";
    public static String APP_VERSION = "";
    public static String SERVER_TIME_ZONE = "UTC";
    public static String OUT_OF_ORDER = "Out of order";
    public static String GUEST = "Guest";
    public static String KWH = "kWh";
    public static String KW = "kW";
    public static String SITE_INFO = "Site Info";
    public static double RESERVATION_TIME = 60.0;
    public static String TIME = "Time";
    public static String TIME_OUT = "Time Out";
    public static String UNKNOWN = "Unknown";
    public static String INSUFFICIENT_FUNDS = "InSufficient funds";
    public static String LEGACY_KEY = "";
    public static String PLANNED = "Planned";
    public static String MI = "mi";
    public static String SATELLITE = "Satellite";
    public static String PERFORMANCE_TRACE_NAME = "custom";
    /**
     * AppLogger uses these three as attribute keys on a trace, with the request path as the value:
     * API for a successful response, Failed for an unsuccessful response or a non-IO error,
     * Timeout for any IOException, socket timeouts included.
     */
    public static String PERFORMANCE_TRACE_ATTRIBUTE_API = "API";
    public static String PERFORMANCE_TRACE_ATTRIBUTE_SERVER_FAILED = "Failed";
    public static String PERFORMANCE_TRACE_ATTRIBUTE_TIMEOUT = "Timeout";
    public static String PREPARING = "Preparing";
    public static String RESTART_FRAGMENT = "Restart Fragment";
    /**
     * Twelve X characters in three groups plus a trailing space; appending the last four digits
     * gives the sixteen-place grouped form.
     */
    public static String CARD_MASK = "XXXX XXXX XXXX ";
    /**
     * Negative, so it cannot be confused with any zero or positive amount due.
     */
    public static double CLEAR_MINIMUM_DUE_AMOUNT = -1.0;
    public static String DELETE = "Delete";
    public static String ACCEPTED = "Accepted";
    public static String REJECTED = "Rejected";
    public static String USER_CHANGED = "User Changed";
    public static String PORT_NOT_AVAILABLE = "Port Not Available";
}
