/*
 * Models one station as exchanged with the server in JSON, where Gson fills every @Expose field
 * under its serialized key, and offers three ways to build it: all defaults, a flattening of one
 * site-to-station record with one of its ports, or a copy that swaps each null for a default.
 * Nested types hold the station's opening window, site settings such as currency and access, its
 * ports with connector, status and live transaction, time-based price bands and map position.
 * Stations order ascending by sortOrder, which only the constructors set: 0 for the empty and copy
 * forms, and the lower of 9 and the port's order for the site-record form.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Ordering looks only at sortOrder, so two stations with equal order compare as 0 even when every
 * other field differs, and sorting applies no further rule between them.
 */
public class Station implements Comparable<Station> {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("siteId")
    private Long siteId;
    @Expose
    @SerializedName("referNo")
    private String referNo;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stationName")
    private String stationName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("stationAddress")
    private String stationAddress;
    @Expose
    @SerializedName("deepLink")
    private String deepLink;
    /**
     * Filled from the JSON key evseType; the Java name may change freely, but the serialized name
     * must keep matching the server's key or the value stays at its constructor default.
     */
    @Expose
    @SerializedName("evseType")
    private String level;
    @Expose
    @SerializedName("operatorName")
    private String operatorName;
    @Expose
    @SerializedName("operatorLogo")
    private String operatorLogo;
    @Expose
    @SerializedName("ownerName")
    private String ownerName;
    @Expose
    @SerializedName("ownerLogo")
    private String ownerLogo;
    @Expose
    @SerializedName("rating")
    private Float rating;
    @Expose
    @SerializedName("reviewCount")
    private Long reviewCount;
    @Expose
    @SerializedName("stationType")
    private String stationType;
    @Expose
    @SerializedName("stationMode")
    private String stationMode;
    @Expose
    @SerializedName("stationStatus")
    private String stationStatus;
    @Expose
    @SerializedName("chargerType")
    private String chargerType;
    /**
     * Station capacity is separate from each port's capacity; the site-record constructor fills
     * both, one from the station entry and one from the port.
     */
    @Expose
    @SerializedName("capacity")
    private Double capacity;
    @Expose
    @SerializedName("ada")
    private String ada;
    @Expose
    @SerializedName("transactionFee")
    private Double transactionFee;
    /**
     * Read from the key userProcessingFee; the site-record constructor takes it from the
     * site-level record rather than from the station entry.
     */
    @Expose
    @SerializedName("userProcessingFee")
    private Double paymentIntentFee;
    @Expose
    @SerializedName("payAsYouGoProcessingFee")
    private Double payAsYouGoProcessingFee;
    @Expose
    @SerializedName("payAsYouGoPreAuthorizationAmount")
    private Double payAsYouGoPreAuthorizationAmount;
    /**
     * Key salesTaxPerc maps here; like SGST and CGST below, the site-record constructor copies it
     * from the site-level record and falls back to 0.0.
     */
    @Expose
    @SerializedName("salesTaxPerc")
    private Double salesTaxPer;
    @Expose
    @SerializedName("sgst")
    private Double SGST;
    @Expose
    @SerializedName("cgst")
    private Double CGST;
    /**
     * Key privacy maps to this field; where the site-record or copy constructor finds it null it
     * uses AppConfig.PRIVACY_URL rather than empty text, and termsOfUseURL below does the same
     * with AppConfig.TERMS_URL, while Station() sets both to empty text.
     */
    @Expose
    @SerializedName("privacy")
    private String privacyURL;
    @Expose
    @SerializedName("termsOfUse")
    private String termsOfUseURL;
    @Expose
    @SerializedName("reservation")
    private Boolean reservation;
    @Expose
    @SerializedName("reservationFee")
    private Double reservationFee;
    @Expose
    @SerializedName("cancelReservationFee")
    private Double cancelReservationFee;
    @Expose
    @SerializedName("favourite")
    private Boolean favourite;
    @Expose
    @SerializedName("notify")
    private Boolean notify;
    @Expose
    @SerializedName("driverGroup")
    private Boolean driverGroup;

    /**
     * The four connected-time fields arrive under keys that differ from their names,
     * connectedTimeFlag and graceTime among them, so search by serialized name when tracing them
     * in server data.
     */
    @Expose
    @SerializedName("connectedTimeFlag")
    private Boolean connectedTimeBilling;
    @Expose
    @SerializedName("connectedTimeUnits")
    private String connectedTimeBillingUnit;
    @Expose
    @SerializedName("connectedTimePrice")
    private Double connectedTimeBillingPrice;
    @Expose
    @SerializedName("graceTime")
    private Double connectedTimeBillingGraceTime;

    /**
     * Three groups follow: this flag with a standard price and unit, a time-based price with its
     * unit and charger type, and the same pair of groups for driver groups; each constructor
     * defaults flags to false, amounts to 0.0 and text to empty.
     */
    @Expose
    @SerializedName("isTimeBasedPrice")
    private Boolean isTimeBasedPrice;
    @Expose
    @SerializedName("timeBasedStandardPriceUnit")
    private String timeBasedStandardPriceUnit;
    @Expose
    @SerializedName("timeBasedStandardPrice")
    private Double timeBasedStandardPrice;

    @Expose
    @SerializedName("timeBasedPriceUnit")
    private String timeBasedPriceUnit;
    @Expose
    @SerializedName("timeBasedPrice")
    private Double timeBasedPrice;
    @Expose
    @SerializedName("timeBasedChargerType")
    private String timeBasedChargerType;

    /**
     * Filled from isTimeBasedDriverGroupPrice; its accessors are getDriverGroupPrice and
     * setDriverGroupPrice rather than names built on the field.
     */
    @Expose
    @SerializedName("isTimeBasedDriverGroupPrice")
    private Boolean isDriverGroupPrice;
    @Expose
    @SerializedName("timeBasedDriverGroupStandardPriceUnit")
    private String timeBasedDriverGroupStandardPriceUnit;
    @Expose
    @SerializedName("timeBasedDriverGroupStandardPrice")
    private Double timeBasedDriverGroupStandardPrice;

    @Expose
    @SerializedName("timeBasedDriverGroupPriceUnit")
    private String timeBasedDriverGroupPriceUnit;
    @Expose
    @SerializedName("timeBasedDriverGroupPrice")
    private Double timeBasedDriverGroupPrice;
    @Expose
    @SerializedName("timeBasedDriverGroupChargerType")
    private String timeBasedDriverGroupChargerType;


    /**
     * A count kept apart from the size of ports; the site-record constructor takes it from the
     * station entry while putting exactly one port in the list.
     */
    @Expose
    @SerializedName("portQuantity")
    private Integer portQuantity;
    /**
     * The declaration initialiser runs before every constructor body; Station() and the
     * site-record constructor replace the list, and the copy constructor takes the source's list
     * instead.
     */
    @Expose
    @SerializedName("ports")
    private ArrayList<Port> ports = new ArrayList<>();
    @Expose
    @SerializedName("images")
    private ArrayList<Image> images;
    @Expose
    @SerializedName("coordinates")
    private Coordinates coordinates;
    @Expose
    @SerializedName("stationProvision")
    private StationProvision stationProvision;
    @Expose
    @SerializedName("site")
    private Site site;
    @Expose
    @SerializedName("ratingsAndReview")
    private ArrayList<RatingsAndReview> ratingsAndReview;
    @Expose
    @SerializedName("facilities")
    private ArrayList<Image> facilities;
    /**
     * Unlike images, facilities and ratingsAndReview, this list is initialised at declaration, so
     * the site-record constructor, which never assigns it, still leaves an empty list here.
     */
    @Expose
    @SerializedName("timeBasedPricing")
    private ArrayList<TimeBasedPricing> timeBasedPricing = new ArrayList<>();

    private Integer sortOrder;

    /** Constructors **/

    public Station() {
        // Gson uses this no-argument constructor when it creates a Station, so any key missing
        // from the JSON keeps the default given here: empty text, zero amounts, false flags, empty
        // lists and fresh nested objects.
        id = 0L;
        uid = "";
        siteId = 0L;
        referNo = "";
        name = "";
        stationName = "";
        address = "";
        stationAddress = "";
        deepLink = "";
        level = "";
        operatorName = "";
        operatorLogo = "";
        ownerName = "";
        ownerLogo = "";
        rating = 0.f;
        reviewCount = 0L;
        // Every constructor falls back to this same literal for stationType, so a change here
        // needs matching changes in the other two.
        stationType = "json";
        stationMode = "";
        stationStatus = "";
        chargerType = "";
        capacity = 0.0;
        ada = "";
        transactionFee = 0.0;
        paymentIntentFee = 0.0;
        payAsYouGoProcessingFee = 0.0;
        payAsYouGoPreAuthorizationAmount = 0.0;
        salesTaxPer = 0.0;
        SGST = 0.0;
        CGST = 0.0;
        privacyURL = "";
        termsOfUseURL = "";
        reservation = false;
        reservationFee = 0.0;
        cancelReservationFee = 0.0;
        favourite = false;
        notify = false;
        driverGroup = false;

        connectedTimeBilling = false;
        connectedTimeBillingUnit = "";
        connectedTimeBillingPrice = 0.0;
        connectedTimeBillingGraceTime = 0.0;

        isTimeBasedPrice = false;
        timeBasedStandardPriceUnit = "";
        timeBasedStandardPrice = 0.0;

        timeBasedPriceUnit = "";
        timeBasedPrice = 0.0;
        timeBasedChargerType = "";

        isDriverGroupPrice = false;
        timeBasedDriverGroupStandardPriceUnit = "";
        timeBasedDriverGroupStandardPrice = 0.0;

        timeBasedDriverGroupPriceUnit = "";
        timeBasedDriverGroupPrice = 0.0;
        timeBasedDriverGroupChargerType = "";

        portQuantity = 0;
        ports = new ArrayList<>();
        images = new ArrayList<>();
        // Coordinates and StationProvision are inner classes, so these instances are bound to this
        // Station; Site, a static nested class, is built without one.
        coordinates = new Coordinates();
        stationProvision = new StationProvision();
        site = new Site();
        ratingsAndReview = new ArrayList<>();
        facilities = new ArrayList<>();
        timeBasedPricing = new ArrayList<>();
        // Zero places stations built this way ahead of, or level with, any station from the
        // site-record constructor.
        sortOrder = 0;
    }

    /**
     * Flattens one station entry of a site record plus one of its ports into a single-port
     * Station: station values come from the entry, fees, taxes, operator, legal links, currency
     * and access from the site-level record, and the port becomes the only list element with the
     * given position. Fields not assigned here, such as address, deepLink, images, coordinates,
     * stationProvision and favourite, keep their declaration values, which are null except for the
     * timeBasedPricing list.
     */
    public Station(SiteToStation siteToStation, SiteToStation.Station station, SiteToStation.Station.Port port, int position) {
        // Each value is null-checked before use; missing numbers become 0 or 0.0, missing text
        // empty and missing flags false, matching Station() apart from stationType, the legal
        // links and currency.
        id = station.getStationId() == null ? 0L : station.getStationId();
        uid = station.getUid() == null ? "" : station.getUid();
        // siteId is taken from the enclosing site record, not the station entry, so stations built
        // from the same record carry the same siteId.
        siteId = siteToStation.getId() == null ? 0L : siteToStation.getId();
        referNo = station.getReferNo() == null ? "" : station.getReferNo();
        // The entry's name fills both stationName and name, so the copy constructor's fallback
        // from name to stationName leaves a station built here unchanged.
        stationName = station.getName() == null ? "" : station.getName();
        name = station.getName() == null ? "" : station.getName();

        level = station.getEvseType() == null ? "" : station.getEvseType();

        stationType = station.getStationType() == null ? "json" : station.getStationType();
        stationMode = station.getStationMode() == null ? "" : station.getStationMode();
        chargerType = station.getChargerType() == null ? "" : station.getChargerType();
        capacity = station.getCapacity() == null ? 0.0 : station.getCapacity();
        transactionFee = station.getTransactionFee() == null ? 0.0 : station.getTransactionFee();

        paymentIntentFee = siteToStation.getPaymentIntentFee() == null ? 0.0 : siteToStation.getPaymentIntentFee();
        payAsYouGoProcessingFee = siteToStation.getPayAsYouGoProcessingFee() == null ? 0.0 : siteToStation.getPayAsYouGoProcessingFee();
        payAsYouGoPreAuthorizationAmount = siteToStation.getPayAsYouGoPreAuthorizationAmount() == null ? 0.0 : siteToStation.getPayAsYouGoPreAuthorizationAmount();

        salesTaxPer = siteToStation.getSalesTaxPer() == null ? 0.0 : siteToStation.getSalesTaxPer();
        SGST = siteToStation.getSGST() == null ? 0.0 : siteToStation.getSGST();
        CGST = siteToStation.getCGST() == null ? 0.0 : siteToStation.getCGST();
        // Only operatorName comes from the site-level record; operatorLogo, ownerName and
        // ownerLogo are not set by this constructor.
        operatorName = siteToStation.getOperatorName() == null ? "" : siteToStation.getOperatorName();
        privacyURL = siteToStation.getPrivacyURL() == null ? AppConfig.PRIVACY_URL : siteToStation.getPrivacyURL();
        termsOfUseURL = siteToStation.getTermsOfUseURL() == null ? AppConfig.TERMS_URL : siteToStation.getTermsOfUseURL();
        // Reservation, its fees and the driver-group flag come from the station entry, not from
        // the site-level record.
        reservation = station.getReservation() == null ? false : station.getReservation();
        reservationFee = station.getReservationFee() == null ? 0.0 : station.getReservationFee();
        cancelReservationFee = station.getCancelReservationFee() == null ? 0.0 : station.getCancelReservationFee();
        driverGroup = station.getDriverGroup() == null ? false : station.getDriverGroup();

        // Connected-time and time-based pricing values are all copied from the station entry with
        // the same null defaults as the copy constructor.
        connectedTimeBilling = station.getConnectedTimeBilling() == null ? false : station.getConnectedTimeBilling();
        connectedTimeBillingUnit = station.getConnectedTimeBillingUnit() == null ? "" : station.getConnectedTimeBillingUnit();
        connectedTimeBillingPrice = station.getConnectedTimeBillingPrice() == null ? 0.0 : station.getConnectedTimeBillingPrice();
        connectedTimeBillingGraceTime = station.getConnectedTimeBillingGraceTime() == null ? 0.0 : station.getConnectedTimeBillingGraceTime();

        isTimeBasedPrice = station.getIsTimeBasedPrice() == null ? false : station.getIsTimeBasedPrice();
        timeBasedStandardPriceUnit = station.getTimeBasedStandardPriceUnit() == null ? "" : station.getTimeBasedStandardPriceUnit();
        timeBasedStandardPrice = station.getTimeBasedStandardPrice() == null ? 0.0 : station.getTimeBasedStandardPrice();

        timeBasedPriceUnit = station.getTimeBasedPriceUnit() == null ? "" : station.getTimeBasedPriceUnit();
        timeBasedPrice = station.getTimeBasedPrice() == null ? 0.0 : station.getTimeBasedPrice();
        timeBasedChargerType = station.getTimeBasedChargerType() == null ? "" : station.getTimeBasedChargerType();

        isDriverGroupPrice = station.getDriverGroupPrice() == null ? false : station.getDriverGroupPrice();
        timeBasedDriverGroupStandardPriceUnit = station.getTimeBasedDriverGroupStandardPriceUnit() == null ? "" : station.getTimeBasedDriverGroupStandardPriceUnit();
        timeBasedDriverGroupStandardPrice = station.getTimeBasedDriverGroupStandardPrice() == null ? 0.0 : station.getTimeBasedDriverGroupStandardPrice();

        timeBasedDriverGroupPriceUnit = station.getTimeBasedDriverGroupPriceUnit() == null ? "" : station.getTimeBasedDriverGroupPriceUnit();
        timeBasedDriverGroupPrice = station.getTimeBasedDriverGroupPrice() == null ? 0.0 : station.getTimeBasedDriverGroupPrice();
        timeBasedDriverGroupChargerType = station.getTimeBasedDriverGroupChargerType() == null ? "" : station.getTimeBasedDriverGroupChargerType();

        portQuantity = station.getPortQuantity() == null ? 0 : station.getPortQuantity();
        // The new list holds just this one port, built by the position-taking Port constructor,
        // which also reads the port's capacity; each Station built here therefore has exactly one
        // port.
        ports = new ArrayList<>();
        ports.add(new Port(port, position));

        // A fresh Site keeps its empty defaults for uid, parking and distance; only currency and
        // the three access flags are overwritten, through Site's private fields, which the
        // enclosing class can reach directly.
        site = new Site();
        // Missing currency falls back to AppConfig values here, whereas Site() alone would leave
        // code and symbol as empty text.
        site.currencyCode = siteToStation.getCurrencyCode() == null ? AppConfig.CURRENCY_CODE : siteToStation.getCurrencyCode();
        site.currencySymbol = siteToStation.getCurrencySymbol() == null ? AppConfig.CURRENCY_SYMBOL : siteToStation.getCurrencySymbol();
        site.publicAccess = siteToStation.getPublicAccess() == null ? false : siteToStation.getPublicAccess();
        site.privateAccess = siteToStation.getPrivateAccess() == null ? false : siteToStation.getPrivateAccess();
        site.fleetAccess = siteToStation.getFleetAccess() == null ? false : siteToStation.getFleetAccess();

        // Start at the highest sort key and take the port's if it is lower
        sortOrder = 9;
        // Example: a port order of 3 gives sortOrder 3, while a port order of 12 fails the test
        // and leaves 9, so no station built here sorts after 9.
        if (port.getSortOrder() < sortOrder) {
            sortOrder = port.getSortOrder();
        }
    }


    /**
     * Builds a copy in which every null from the source becomes a default, so it also normalises a
     * station whose fields hold null. Text, numbers and flags are copied by value; coordinates,
     * stationProvision and site get new objects through their own copy constructors, while the
     * list fields refer to the very lists of the source.
     */
    public Station(Station station) {
        id = station.id == null ? 0L : station.id;
        uid = station.uid == null ? "" : station.uid;
        siteId = station.siteId == null ? 0L : station.siteId;
        referNo = station.referNo == null ? "" : station.referNo;
        name = station.name == null ? "" : station.name;
        stationName = station.stationName == null ? "" : station.stationName;
        address = station.address == null ? "" : station.address;
        stationAddress = station.stationAddress == null ? "" : station.stationAddress;
        deepLink = station.deepLink == null ? "" : station.deepLink;
        level = station.level == null ? "" : station.level;
        operatorName = station.operatorName == null ? "" : station.operatorName;
        operatorLogo = station.operatorLogo == null ? "" : station.operatorLogo;
        ownerName = station.ownerName == null ? "" : station.ownerName;
        ownerLogo = station.ownerLogo == null ? "" : station.ownerLogo;
        rating = station.rating == null ? 0.f : station.rating;
        reviewCount = station.reviewCount == null ? 0L : station.reviewCount;
        // The same stationType fallback as in the other constructors, applied only when the source
        // holds null.
        stationType = station.stationType == null ? "json" : station.stationType;
        stationMode = station.stationMode == null ? "" : station.stationMode;
        stationStatus = station.stationStatus == null ? "" : station.stationStatus;
        chargerType = station.chargerType == null ? "" : station.chargerType;
        capacity = station.capacity == null ? 0.0 : station.capacity;
        ada = station.ada == null ? "" : station.ada;
        transactionFee = station.transactionFee == null ? 0.0 : station.transactionFee;
        paymentIntentFee = station.paymentIntentFee == null ? 0.0 : station.paymentIntentFee;
        payAsYouGoProcessingFee = station.payAsYouGoProcessingFee == null ? 0.0 : station.payAsYouGoProcessingFee;
        payAsYouGoPreAuthorizationAmount = station.payAsYouGoPreAuthorizationAmount == null ? 0.0 : station.payAsYouGoPreAuthorizationAmount;

        salesTaxPer = station.salesTaxPer == null ? 0.0 : station.salesTaxPer;
        SGST = station.SGST == null ? 0.0 : station.SGST;
        CGST = station.CGST == null ? 0.0 : station.CGST;
        // Null legal links fall back to AppConfig URLs, the same rule as the site-record
        // constructor; empty strings are kept as they are.
        privacyURL = station.privacyURL == null ? AppConfig.PRIVACY_URL : station.privacyURL;
        termsOfUseURL = station.termsOfUseURL == null ? AppConfig.TERMS_URL : station.termsOfUseURL;
        reservation = station.reservation == null ? false : station.reservation;
        reservationFee = station.reservationFee == null ? 0.0 : station.reservationFee;
        cancelReservationFee = station.cancelReservationFee == null ? 0.0 : station.cancelReservationFee;
        favourite = station.favourite == null ? false : station.favourite;
        notify = station.notify == null ? false : station.notify;
        driverGroup = station.driverGroup == null ? false : station.driverGroup;

        connectedTimeBilling = station.connectedTimeBilling == null ? false : station.connectedTimeBilling;
        connectedTimeBillingUnit = station.connectedTimeBillingUnit == null ? "" : station.connectedTimeBillingUnit;
        connectedTimeBillingPrice = station.connectedTimeBillingPrice == null ? 0.0 : station.connectedTimeBillingPrice;
        connectedTimeBillingGraceTime = station.connectedTimeBillingGraceTime == null ? 0.0 : station.connectedTimeBillingGraceTime;

        isTimeBasedPrice = station.isTimeBasedPrice == null ? false : station.isTimeBasedPrice;
        timeBasedStandardPriceUnit = station.timeBasedStandardPriceUnit == null ? "" : station.timeBasedStandardPriceUnit;
        timeBasedStandardPrice = station.timeBasedStandardPrice == null ? 0.0 : station.timeBasedStandardPrice;

        timeBasedPriceUnit = station.timeBasedPriceUnit == null ? "" : station.timeBasedPriceUnit;
        timeBasedPrice = station.timeBasedPrice == null ? 0.0 : station.timeBasedPrice;
        timeBasedChargerType = station.timeBasedChargerType == null ? "" : station.timeBasedChargerType;

        isDriverGroupPrice = station.isDriverGroupPrice == null ? false : station.isDriverGroupPrice;
        timeBasedDriverGroupStandardPriceUnit = station.timeBasedDriverGroupStandardPriceUnit == null ? "" : station.timeBasedDriverGroupStandardPriceUnit;
        timeBasedDriverGroupStandardPrice = station.timeBasedDriverGroupStandardPrice == null ? 0.0 : station.timeBasedDriverGroupStandardPrice;

        timeBasedDriverGroupPriceUnit = station.timeBasedDriverGroupPriceUnit == null ? "" : station.timeBasedDriverGroupPriceUnit;
        timeBasedDriverGroupPrice = station.timeBasedDriverGroupPrice == null ? 0.0 : station.timeBasedDriverGroupPrice;
        timeBasedDriverGroupChargerType = station.timeBasedDriverGroupChargerType == null ? "" : station.timeBasedDriverGroupChargerType;

        portQuantity = station.portQuantity == null ? 0 : station.portQuantity;
        // ports, images, ratingsAndReview, facilities and timeBasedPricing are shared with the
        // source, so adding to or removing from a list on either station shows on both; only a
        // null list is replaced with a new empty one.
        ports = station.ports == null ? new ArrayList<Port>() : station.ports;
        images = station.images == null ? new ArrayList<Image>() : station.images;
        // These nested objects belong to the copy alone, so later setters on the source's
        // coordinates, provision or site do not reach it; the new Coordinates and StationProvision
        // are bound to this new Station.
        coordinates = station.coordinates == null ? new Coordinates() : new Coordinates(station.coordinates);
        stationProvision = station.stationProvision == null ? new StationProvision() : new StationProvision(station.stationProvision);
        site = station.site == null ? new Site() : new Site(station.site);
        ratingsAndReview = station.ratingsAndReview == null ? new ArrayList<RatingsAndReview>() : station.ratingsAndReview;

        facilities = station.facilities == null ? new ArrayList<Image>() : station.facilities;
        timeBasedPricing = station.timeBasedPricing == null ? new ArrayList<TimeBasedPricing >() : station.timeBasedPricing;

        // The fallbacks run after normalisation, so deepLink, name and address are never null when
        // tested. Example: an empty deepLink with referNo AB12 becomes AppConfig.PORTAL_URL
        // followed by #/qrscan/AB12; with an empty referNo the link ends in #/qrscan/.
        if (deepLink.length() == 0) {
            deepLink = AppConfig.PORTAL_URL + "#/qrscan/" + referNo;
        }

        // An empty name takes stationName, and if both are empty name stays empty; address takes
        // stationAddress in the same way below.
        if (name.length() == 0) {
            name = stationName;
        }

        if (address.length() == 0) {
            address = stationAddress;
        }

        // The source's sortOrder is not carried over; every copy starts at 0 and so sorts ahead
        // of, or level with, stations whose order is higher.
        sortOrder = 0;
    }

    /**
     * Orders ascending by sortOrder. Example: a station at 2 compared with one at 5 returns a
     * negative number, so a sorted list puts the 2 first; equal orders return 0.
     */
    @Override
    public int compareTo(Station another) {
        return new Integer(getSortOrder()).compareTo(another.getSortOrder());
    }

    /** Getter methods **/

    public String getAda() {
        return ada;
    }

    public String getAddress() {
        return address;
    }

    public Double getCGST() {
        return CGST;
    }

    public Double getCancelReservationFee() {
        return cancelReservationFee;
    }

    public Double getCapacity() {
        return capacity;
    }

    public String getChargerType() {
        return chargerType;
    }

    public Boolean getConnectedTimeBilling() {
        return connectedTimeBilling;
    }

    public Double getConnectedTimeBillingGraceTime() {
        return connectedTimeBillingGraceTime;
    }

    public Double getConnectedTimeBillingPrice() {
        return connectedTimeBillingPrice;
    }

    public String getConnectedTimeBillingUnit() {
        return connectedTimeBillingUnit;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Boolean getDriverGroup() {
        return driverGroup;
    }

    /**
     * Returns the isDriverGroupPrice flag read from isTimeBasedDriverGroupPrice, not a price
     * amount.
     */
    public Boolean getDriverGroupPrice() {
        return isDriverGroupPrice;
    }

    public ArrayList<Image> getFacilities() {
        return facilities;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public Long getId() {
        return id;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public Boolean getIsTimeBasedPrice() {
        return isTimeBasedPrice;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Boolean getNotify() {
        return notify;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOwnerLogo() {
        return ownerLogo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Double getPayAsYouGoPreAuthorizationAmount() {
        return payAsYouGoPreAuthorizationAmount;
    }

    public Double getPayAsYouGoProcessingFee() {
        return payAsYouGoProcessingFee;
    }

    public Double getPaymentIntentFee() {
        return paymentIntentFee;
    }

    public Integer getPortQuantity() {
        return portQuantity;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this station and any copy
     * that shares the list.
     */
    public ArrayList<Port> getPorts() {
        return ports;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public Float getRating() {
        return rating;
    }

    public ArrayList<RatingsAndReview> getRatingsAndReview() {
        return ratingsAndReview;
    }

    public String getReferNo() {
        return referNo;
    }

    public Boolean getReservation() {
        return reservation;
    }

    public Double getReservationFee() {
        return reservationFee;
    }

    public Long getReviewCount() {
        return reviewCount;
    }

    public Double getSGST() {
        return SGST;
    }

    public Double getSalesTaxPer() {
        return salesTaxPer;
    }

    public Site getSite() {
        return site;
    }

    public Long getSiteId() {
        return siteId;
    }

    /**
     * Reflects only the value fixed at construction; it does not follow later changes to a port,
     * unlike Port.getSortOrder, which is worked out on each call.
     */
    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getStationMode() {
        return stationMode;
    }

    public StationProvision getStationProvision() {
        return stationProvision;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getStationType() {
        return stationType;
    }

    public String getTermsOfUseURL() {
        return termsOfUseURL;
    }

    public String getTimeBasedChargerType() {
        return timeBasedChargerType;
    }

    public String getTimeBasedDriverGroupChargerType() {
        return timeBasedDriverGroupChargerType;
    }

    public Double getTimeBasedDriverGroupPrice() {
        return timeBasedDriverGroupPrice;
    }

    public String getTimeBasedDriverGroupPriceUnit() {
        return timeBasedDriverGroupPriceUnit;
    }

    public Double getTimeBasedDriverGroupStandardPrice() {
        return timeBasedDriverGroupStandardPrice;
    }

    public String getTimeBasedDriverGroupStandardPriceUnit() {
        return timeBasedDriverGroupStandardPriceUnit;
    }

    public Double getTimeBasedPrice() {
        return timeBasedPrice;
    }

    public String getTimeBasedPriceUnit() {
        return timeBasedPriceUnit;
    }

    public ArrayList<TimeBasedPricing> getTimeBasedPricing() {
        return timeBasedPricing;
    }

    public Double getTimeBasedStandardPrice() {
        return timeBasedStandardPrice;
    }

    public String getTimeBasedStandardPriceUnit() {
        return timeBasedStandardPriceUnit;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    public String getUid() {
        return uid;
    }

    /** Setter methods **/

    public void setAda(String ada) {
        this.ada = ada;
    }

    /**
     * An empty address set here stays empty; only the copy constructor substitutes stationAddress
     * for it.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCGST(Double CGST) {
        this.CGST = CGST;
    }

    public void setCancelReservationFee(Double cancelReservationFee) {
        this.cancelReservationFee = cancelReservationFee;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public void setConnectedTimeBilling(Boolean connectedTimeBilling) {
        this.connectedTimeBilling = connectedTimeBilling;
    }

    public void setConnectedTimeBillingGraceTime(Double connectedTimeBillingGraceTime) {
        this.connectedTimeBillingGraceTime = connectedTimeBillingGraceTime;
    }

    public void setConnectedTimeBillingPrice(Double connectedTimeBillingPrice) {
        this.connectedTimeBillingPrice = connectedTimeBillingPrice;
    }

    public void setConnectedTimeBillingUnit(String connectedTimeBillingUnit) {
        this.connectedTimeBillingUnit = connectedTimeBillingUnit;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * An empty deepLink set here stays empty until a copy is made, when the copy constructor
     * rebuilds it from referNo.
     */
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDriverGroup(Boolean driverGroup) {
        this.driverGroup = driverGroup;
    }

    /**
     * Sets the isDriverGroupPrice flag; a null argument is stored as given, and only the copy
     * constructor turns it back into false.
     */
    public void setDriverGroupPrice(Boolean driverGroupPrice) {
        isDriverGroupPrice = driverGroupPrice;
    }

    public void setFacilities(ArrayList<Image> facilities) {
        this.facilities = facilities;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    /**
     * Writes the isTimeBasedPrice flag, not the timeBasedPrice amount despite the parameter's
     * name; setTimeBasedPrice sets the amount.
     */
    public void setIsTimeBasedPrice(Boolean timeBasedPrice) {
        isTimeBasedPrice = timeBasedPrice;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify(Boolean notify) {
        this.notify = notify;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOwnerLogo(String ownerLogo) {
        this.ownerLogo = ownerLogo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPayAsYouGoPreAuthorizationAmount(Double payAsYouGoPreAuthorizationAmount) {
        this.payAsYouGoPreAuthorizationAmount = payAsYouGoPreAuthorizationAmount;
    }

    public void setPayAsYouGoProcessingFee(Double payAsYouGoProcessingFee) {
        this.payAsYouGoProcessingFee = payAsYouGoProcessingFee;
    }

    public void setPaymentIntentFee(Double paymentIntentFee) {
        this.paymentIntentFee = paymentIntentFee;
    }

    public void setPortQuantity(Integer portQuantity) {
        this.portQuantity = portQuantity;
    }

    /**
     * Stores the given list itself, so the caller and this station share it from then on.
     */
    public void setPorts(ArrayList<Port> ports) {
        this.ports = ports;
    }

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setRatingsAndReview(ArrayList<RatingsAndReview> ratingsAndReview) {
        this.ratingsAndReview = ratingsAndReview;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setReservation(Boolean reservation) {
        this.reservation = reservation;
    }

    public void setReservationFee(Double reservationFee) {
        this.reservationFee = reservationFee;
    }

    public void setReviewCount(Long reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSGST(Double SGST) {
        this.SGST = SGST;
    }

    public void setSalesTaxPer(Double salesTaxPer) {
        this.salesTaxPer = salesTaxPer;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setStationMode(String stationMode) {
        this.stationMode = stationMode;
    }

    public void setStationProvision(StationProvision stationProvision) {
        this.stationProvision = stationProvision;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public void setTermsOfUseURL(String termsOfUseURL) {
        this.termsOfUseURL = termsOfUseURL;
    }

    public void setTimeBasedChargerType(String timeBasedChargerType) {
        this.timeBasedChargerType = timeBasedChargerType;
    }

    public void setTimeBasedDriverGroupChargerType(String timeBasedDriverGroupChargerType) {
        this.timeBasedDriverGroupChargerType = timeBasedDriverGroupChargerType;
    }

    public void setTimeBasedDriverGroupPrice(Double timeBasedDriverGroupPrice) {
        this.timeBasedDriverGroupPrice = timeBasedDriverGroupPrice;
    }

    public void setTimeBasedDriverGroupPriceUnit(String timeBasedDriverGroupPriceUnit) {
        this.timeBasedDriverGroupPriceUnit = timeBasedDriverGroupPriceUnit;
    }

    public void setTimeBasedDriverGroupStandardPrice(Double timeBasedDriverGroupStandardPrice) {
        this.timeBasedDriverGroupStandardPrice = timeBasedDriverGroupStandardPrice;
    }

    public void setTimeBasedDriverGroupStandardPriceUnit(String timeBasedDriverGroupStandardPriceUnit) {
        this.timeBasedDriverGroupStandardPriceUnit = timeBasedDriverGroupStandardPriceUnit;
    }

    public void setTimeBasedPrice(Double timeBasedPrice) {
        this.timeBasedPrice = timeBasedPrice;
    }

    public void setTimeBasedPriceUnit(String timeBasedPriceUnit) {
        this.timeBasedPriceUnit = timeBasedPriceUnit;
    }

    public void setTimeBasedPricing(ArrayList<TimeBasedPricing> timeBasedPricing) {
        this.timeBasedPricing = timeBasedPricing;
    }

    public void setTimeBasedStandardPrice(Double timeBasedStandardPrice) {
        this.timeBasedStandardPrice = timeBasedStandardPrice;
    }

    public void setTimeBasedStandardPriceUnit(String timeBasedStandardPriceUnit) {
        this.timeBasedStandardPriceUnit = timeBasedStandardPriceUnit;
    }

    public void setTransactionFee(Double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** StationProvision Objects **/

    public class StationProvision {
        /**
         * StationProvision is an inner class, so each instance is tied to the Station that creates
         * it, as Station's constructors do; both times are plain text shown as given and never
         * parsed here.
         */
        @Expose
        @SerializedName("startTime")
        private String startTime;
        @Expose
        @SerializedName("endTime")
        private String endTime;

        /**
         * Empty strings rather than null let accessibilityTime test lengths without a null check.
         */
        public StationProvision() {
            startTime = "";
            endTime = "";
        }

        /**
         * Nulls in the source become empty strings, keeping the same non-null rule the default
         * constructor sets up.
         */
        public StationProvision(StationProvision stationProvision) {
            startTime = stationProvision.startTime == null ? "" : stationProvision.startTime;
            endTime = stationProvision.endTime == null ? "" : stationProvision.endTime;
        }

        /** Getter methods **/

        public String accessibilityTime() {
            // Joins the window for display. Examples: 08:00 and 20:00 give 08:00 - 20:00; only
            // 08:00 gives 08:00; only 20:00 gives 20:00; both empty give empty text. It relies on
            // both fields being non-null, which both constructors ensure and the setters do not
            // check.
            if (startTime.length() == 0) {
                if (endTime.length() == 0) {
                    return("");
                } else {
                    return(endTime);
                }
            }

            if (endTime.length() == 0) {
                return (startTime);
            } else {
                return (startTime + " - " + endTime);
            }
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        /** Setter methods **/

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /** Site Objects **/

    public static class Site {
        /**
         * Site settings attached to a station: currency, parking, distance and three access flags;
         * as a static nested class it is built without any Station, and the site-record
         * constructor writes its private fields directly.
         */
        @Expose
        @SerializedName("uid")
        private String uid;
        @Expose
        @SerializedName("currencyCode")
        private String currencyCode;
        @Expose
        @SerializedName("currencySymbol")
        private String currencySymbol;
        @Expose
        @SerializedName("parkingType")
        private String parkingType;
        @Expose
        @SerializedName("parkingPrice")
        private Double parkingPrice;
        @Expose
        @SerializedName("parkingPriceNotes")
        private String parkingPriceNotes;
        @Expose
        @SerializedName("distance")
        private Double distance;
        @Expose
        @SerializedName("distanceUnit")
        private String distanceUnit;
        @Expose
        @SerializedName("publicAccess")
        private Boolean publicAccess;
        @Expose
        @SerializedName("privateAccess")
        private Boolean privateAccess;
        @Expose
        @SerializedName("fleetAccess")
        private Boolean fleetAccess;

        /**
         * Plain defaults: currency code and symbol start empty here, while the copy constructor
         * and the site-record constructor use AppConfig currency values for null.
         */
        public Site() {
            uid = "";
            currencyCode = "";
            currencySymbol = "";
            parkingType = "";
            parkingPrice = 0.0;
            parkingPriceNotes = "";
            distance = 0.0;
            distanceUnit = "";
            publicAccess = false;
            privateAccess = false;
            fleetAccess = false;
        }

        /**
         * Copies every field, turning nulls into defaults; only currency takes AppConfig values,
         * so copying a Site made by Site() keeps its empty currency strings because they are
         * empty, not null.
         */
        public Site(Site site) {
            uid = site.uid == null ? "" : site.uid;
            currencyCode = site.currencyCode == null ? AppConfig.CURRENCY_CODE : site.currencyCode;
            currencySymbol = site.currencySymbol == null ? AppConfig.CURRENCY_SYMBOL : site.currencySymbol;
            parkingType = site.parkingType == null ? "" : site.parkingType;
            parkingPrice = site.parkingPrice == null ? 0.0 : site.parkingPrice;

            parkingPriceNotes = site.parkingPriceNotes == null ? "" : site.parkingPriceNotes;
            distance = site.distance == null ? 0.0 : site.distance;
            distanceUnit = site.distanceUnit == null ? "" : site.distanceUnit;
            publicAccess = site.publicAccess == null ? false : site.publicAccess;
            privateAccess = site.privateAccess == null ? false : site.privateAccess;
            fleetAccess = site.fleetAccess == null ? false : site.fleetAccess;
        }

        /** Getter methods **/

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public Double getDistance() {
            return distance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public Boolean getFleetAccess() {
            return fleetAccess;
        }

        public Double getParkingPrice() {
            return parkingPrice;
        }

        public String getParkingPriceNotes() {
            return parkingPriceNotes;
        }

        public String getParkingType() {
            return parkingType;
        }

        public Boolean getPrivateAccess() {
            return privateAccess;
        }

        public Boolean getPublicAccess() {
            return publicAccess;
        }

        public String getUid() {
            return uid;
        }

        /** Setter methods **/

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public void setFleetAccess(Boolean fleetAccess) {
            this.fleetAccess = fleetAccess;
        }

        public void setParkingPrice(Double parkingPrice) {
            this.parkingPrice = parkingPrice;
        }

        public void setParkingPriceNotes(String parkingPriceNotes) {
            this.parkingPriceNotes = parkingPriceNotes;
        }

        public void setParkingType(String parkingType) {
            this.parkingType = parkingType;
        }

        public void setPrivateAccess(Boolean privateAccess) {
            this.privateAccess = privateAccess;
        }

        public void setPublicAccess(Boolean publicAccess) {
            this.publicAccess = publicAccess;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /** Port Objects **/

    public static class Port {
        /**
         * One port of a station with its price tiers, connector, status and live transaction;
         * prices come as three amount-and-unit pairs read from vendingPricePerUnit,
         * vendingPricePerUnit1 and vendingPricePerUnit2 with their matching unit keys.
         */
        @Expose
        @SerializedName("id")
        private Long id;
        /**
         * portName is read from the key displayName; every constructor but the copy sets it to
         * empty text, so it has content only after Gson fills it or setPortName is called.
         */
        @Expose
        @SerializedName("displayName")
        private String portName;

        @Expose
        @SerializedName("capacity")
        private Double capacity;

        @Expose
        @SerializedName("vendingPricePerUnit")
        private Double portPrice;
        @Expose
        @SerializedName("vendingPriceUnit")
        private String portPriceUnit;

        @Expose
        @SerializedName("vendingPricePerUnit1")
        private Double portPrice1;
        @Expose
        @SerializedName("vendingPriceUnit1")
        private String portPriceUnit1;

        @Expose
        @SerializedName("vendingPricePerUnit2")
        private Double portPrice2;
        @Expose
        @SerializedName("vendingPriceUnit2")
        private String portPriceUnit2;

        /**
         * Read from advPricing; every constructor defaults it to false and both post-limit values
         * to 0.0 when the source lacks them.
         */
        @Expose
        @SerializedName("advPricing")
        private Boolean advancePricing;
        @Expose
        @SerializedName("postTimeLimitPrice")
        private Double postTimeLimitPrice;
        @Expose
        @SerializedName("postLimitTiming")
        private Double postLimitTiming;

        /**
         * A reservationId of 0 is the default in every constructor; it is one of the inputs to
         * getSortOrder.
         */
        @Expose
        @SerializedName("reservationId")
        private Long reservationId;

        /**
         * connector comes from the key standard and status from statusNotification, so their JSON
         * names differ from the field names.
         */
        @Expose
        @SerializedName("standard")
        private Connector connector;
        @Expose
        @SerializedName("statusNotification")
        private Status status;
        /**
         * Read from ocppActiveTransaction; every constructor leaves a non-null ActiveTransaction
         * here, which getSortOrder depends on.
         */
        @Expose
        @SerializedName("ocppActiveTransaction")
        private ActiveTransaction activeTransaction;
        private Integer sortOrder;


        // Not serialized
        private int position = 0;

        /**
         * Defaults: empty text, zero amounts, reservationId 0, a J1772 connector, UNKNOWN status
         * and an empty transaction, so every nested object is non-null.
         */
        public Port() {
            id = 0L;
            portName = "";
            capacity = 0.0;
            portPrice = 0.0;
            portPriceUnit = "";
            portPrice1 = 0.0;
            portPriceUnit1 = "";
            portPrice2 = 0.0;
            portPriceUnit2 = "";
            advancePricing = false;
            postTimeLimitPrice = 0.0;
            postLimitTiming = 0.0;
            reservationId = 0L;
            connector = new Connector();
            status = new Status();
            activeTransaction = new ActiveTransaction();
            sortOrder = 0;
        }

        /**
         * Converts a site-record port without a position: capacity and portName stay at 0.0 and
         * empty text and position stays 0. The connector and status are built first and kept only
         * when the source supplies a connector name or a status.
         */
        public Port(SiteToStation.Station.Port port) {
            Connector connector = new Connector(port.getConnectorType(), port.getConnectorName());
            Status status = new Status(port.getStatus());

            id = port.getId() == null ? 0L : port.getId();
            portName = "";
            capacity = 0.0;
            portPrice = port.getPortPrice() == null ? 0.0 : port.getPortPrice();
            portPriceUnit = port.getPortPriceUnit() == null ? "" : port.getPortPriceUnit();
            portPrice1 = port.getPortPrice1() == null ? 0.0 : port.getPortPrice1();
            portPriceUnit1 = port.getPortPriceUnit1() == null ? "" : port.getPortPriceUnit1();
            portPrice2 = port.getPortPrice2() == null ? 0.0 : port.getPortPrice2();
            portPriceUnit2 = port.getPortPriceUnit2() == null ? "" : port.getPortPriceUnit2();
            advancePricing = port.getAdvancePricing() == null ? false : port.getAdvancePricing();

            postTimeLimitPrice = port.getPostTimeLimitPrice() == null ? 0.0 : port.getPostTimeLimitPrice();
            postLimitTiming = port.getPostLimitTiming() == null ? 0.0 : port.getPostLimitTiming();
            reservationId = port.getReservationId() == null ? 0L : port.getReservationId();
            // The choice looks only at the connector name. Example: a null type with a non-null
            // name keeps the built Connector with a null name, because it is used as built; the
            // position-taking constructor copies it and turns that null into J1772.
            this.connector = port.getConnectorName() == null ? new Connector() : connector;
            // The built Status is used as is, so a non-null status string is stored unchanged, and
            // a null one gives the UNKNOWN default.
            this.status = port.getStatus() == null ? new Status() : status;
            activeTransaction = port.getActiveTransaction() == null ? new ActiveTransaction() : new ActiveTransaction(port.getActiveTransaction());
            sortOrder = 0;
        }

        /**
         * Same conversion as above but also reads the port's capacity and records position;
         * connector and status pass through their copy constructors, so a null connector type
         * becomes J1772 instead of staying null.
         */
        public Port(SiteToStation.Station.Port port, int position) {
            Connector connector = new Connector(port.getConnectorType(), port.getConnectorName());
            Status status = new Status(port.getStatus());

            id = port.getId() == null ? 0L : port.getId();
            portName = "";
            capacity = port.getCapacity() == null ? 0.0 : port.getCapacity();
            portPrice = port.getPortPrice() == null ? 0.0 : port.getPortPrice();
            portPriceUnit = port.getPortPriceUnit() == null ? "" : port.getPortPriceUnit();
            portPrice1 = port.getPortPrice1() == null ? 0.0 : port.getPortPrice1();
            portPriceUnit1 = port.getPortPriceUnit1() == null ? "" : port.getPortPriceUnit1();
            portPrice2 = port.getPortPrice2() == null ? 0.0 : port.getPortPrice2();
            portPriceUnit2 = port.getPortPriceUnit2() == null ? "" : port.getPortPriceUnit2();
            advancePricing = port.getAdvancePricing() == null ? false : port.getAdvancePricing();

            postTimeLimitPrice = port.getPostTimeLimitPrice() == null ? 0.0 : port.getPostTimeLimitPrice();
            postLimitTiming = port.getPostLimitTiming() == null ? 0.0 : port.getPostLimitTiming();
            reservationId = port.getReservationId() == null ? 0L : port.getReservationId();
            this.connector = port.getConnectorName() == null ? new Connector() : new Connector(connector);
            this.status = port.getStatus() == null ? new Status() : new Status(status);
            activeTransaction = port.getActiveTransaction() == null ? new ActiveTransaction() : new ActiveTransaction(port.getActiveTransaction());
            // position lives only on this object: it has no @Expose, no setter, and the copy
            // constructor does not carry it.
            this.position = position;
            sortOrder = 0;
        }

        /**
         * Deep copy of the nested objects with nulls swapped for defaults; position is not copied,
         * so the copy reports 0 from getPosition.
         */
        public Port(Port port) {
            id = port.id == null ? 0L : port.id;
            portName = port.portName == null ? "" : port.portName;
            capacity = port.capacity == null ? 0.0 : port.capacity;
            portPrice = port.portPrice == null ? 0.0 : port.portPrice;
            portPriceUnit = port.portPriceUnit == null ? "" : port.portPriceUnit;
            portPrice1 = port.portPrice1 == null ? 0.0 : port.portPrice1;
            portPriceUnit1 = port.portPriceUnit1 == null ? "" : port.portPriceUnit1;
            portPrice2 = port.portPrice2 == null ? 0.0 : port.portPrice2;
            portPriceUnit2 = port.portPriceUnit2 == null ? "" : port.portPriceUnit2;
            advancePricing = port.advancePricing == null ? false : port.advancePricing;

            postTimeLimitPrice = port.postTimeLimitPrice == null ? 0.0 : port.postTimeLimitPrice;
            postLimitTiming = port.postLimitTiming == null ? 0.0 : port.postLimitTiming;
            reservationId = port.reservationId == null ? 0L : port.reservationId;
            connector = port.connector == null ? new Connector() : new Connector(port.connector);
            status = port.status == null ? new Status() : new Status(port.status);
            activeTransaction = port.activeTransaction == null ? new ActiveTransaction() : new ActiveTransaction(port.activeTransaction);
            sortOrder = 0;
        }

        /**
         * Builds a port from a SitePort, taking only id, connector and status from it; prices,
         * units and limits are zeroed or empty. Values are used without null checks, so a null
         * port status is stored inside Status as null rather than UNKNOWN.
         */
        public Port(SitePort sitePort) {
            id = sitePort.getConnectorId();
            portName = "";
            capacity = 0.0;
            portPrice = 0.0;
            portPriceUnit = "";
            portPrice1 = 0.0;
            portPriceUnit1 = "";
            portPrice2 = 0.0;
            portPriceUnit2 = "";
            advancePricing = false;
            postTimeLimitPrice = 0.0;
            postLimitTiming = 0.0;
            reservationId = 0L;
            // Connector takes the type as name and the connector name as display name, the
            // argument order its two-argument constructor expects.
            connector = new Connector(sitePort.getConnectorType(), sitePort.getConnectorName());
            status = new Status(sitePort.getPortStatus());
            activeTransaction = new ActiveTransaction();
            sortOrder = 0;
        }

        /** Getter methods **/

        public Integer getSortOrder() {
            // Worked out on each call by Utils.sortOrderByStatus from the transaction status, the
            // reservation id and the transaction flag, so it changes as soon as any of them do; it
            // needs activeTransaction non-null, which the constructors guarantee and
            // setActiveTransaction does not check.
            return Utils.sortOrderByStatus(getActiveTransaction().getStatus(), getReservationId(), getActiveTransaction().getFlag());
        }

        public ActiveTransaction getActiveTransaction() {
            return activeTransaction;
        }

        public Boolean getAdvancePricing() {
            return advancePricing;
        }

        public Double getCapacity() {
            return capacity;
        }

        public Connector getConnector() {
            return connector;
        }

        public Long getId() {
            return id;
        }

        public String getPortName() {
            return portName;
        }

        public Double getPortPrice() {
            return portPrice;
        }

        public Double getPortPrice1() {
            return portPrice1;
        }

        public Double getPortPrice2() {
            return portPrice2;
        }

        public String getPortPriceUnit() {
            return portPriceUnit;
        }

        public String getPortPriceUnit1() {
            return portPriceUnit1;
        }

        public String getPortPriceUnit2() {
            return portPriceUnit2;
        }

        /**
         * Zero unless the position-taking constructor set it.
         */
        public int getPosition() {
            return position;
        }

        public Double getPostLimitTiming() {
            return postLimitTiming;
        }

        public Double getPostTimeLimitPrice() {
            return postTimeLimitPrice;
        }

        public Long getReservationId() {
            return reservationId;
        }

        public Status getStatus() {
            return status;
        }

        /** Setter methods **/

        public void setActiveTransaction(ActiveTransaction activeTransaction) {
            this.activeTransaction = activeTransaction;
        }

        public void setAdvancePricing(Boolean advancePricing) {
            this.advancePricing = advancePricing;
        }

        public void setCapacity(Double capacity) {
            this.capacity = capacity;
        }

        public void setConnector(Connector connector) {
            this.connector = connector;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }

        public void setPortPrice(Double portPrice) {
            this.portPrice = portPrice;
        }

        public void setPortPrice1(Double portPrice1) {
            this.portPrice1 = portPrice1;
        }

        public void setPortPrice2(Double portPrice2) {
            this.portPrice2 = portPrice2;
        }

        public void setPortPriceUnit(String portPriceUnit) {
            this.portPriceUnit = portPriceUnit;
        }

        public void setPortPriceUnit1(String portPriceUnit1) {
            this.portPriceUnit1 = portPriceUnit1;
        }

        public void setPortPriceUnit2(String portPriceUnit2) {
            this.portPriceUnit2 = portPriceUnit2;
        }

        public void setPostLimitTiming(Double postLimitTiming) {
            this.postLimitTiming = postLimitTiming;
        }

        public void setPostTimeLimitPrice(Double postTimeLimitPrice) {
            this.postTimeLimitPrice = postTimeLimitPrice;
        }

        public void setReservationId(Long reservationId) {
            this.reservationId = reservationId;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        /** Status Objects **/

        public static class Status {
            /**
             * Holds one status string for a port; the copy constructor reads the source's field
             * directly.
             */
            @Expose
            @SerializedName("status")
            private String status;

            public Status() {
                // New statuses start as AppKeyValue.UNKNOWN, the same fallback the copy
                // constructor uses for null.
                status = AppKeyValue.UNKNOWN;
            }

            public Status(String status) {
                // Stores the argument unchanged, null included; only the copy constructor maps
                // null to UNKNOWN.
                this.status = status;
            }

            public Status(Status status) {
                this.status = status.status == null ? AppKeyValue.UNKNOWN : status.status;
            }

            /** Getter methods **/

            public String getStatus() {
                return status;
            }

            /** Setter methods **/
            
            public void setStatus(String status) {
                this.status = status;
            }
        }

        /** Connector Objects **/

        public static class Connector {
            /**
             * Pairs a connector name with a display name, read from the JSON keys name and
             * displayName.
             */
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("displayName")
            private String displayName;

            public Connector() {
                // J1772 is the default for both fields here and the null fallback in the copy
                // constructor, so a change needs to touch both places.
                name = "J1772";
                displayName = "J1772";
            }

            public Connector(String name, String displayName) {
                // Stores both arguments unchanged; Port passes the connector type first and the
                // connector name second.
                this.name = name;
                this.displayName = displayName;
            }

            public Connector(Connector connector) {
                name = connector.name == null ? "J1772" : connector.name;
                displayName = connector.displayName == null ? "J1772" : connector.displayName;
            }

            /** Getter methods **/

            public String getDisplayName() {
                return displayName;
            }

            public String getName() {
                return name;
            }

            /** Setter methods **/

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /** ActiveTransaction Objects **/

        public static class ActiveTransaction {
            /**
             * The live transaction state of a port, a status string and a flag, both passed to
             * Utils.sortOrderByStatus by Port.getSortOrder.
             */
            @Expose
            @SerializedName("status")
            private String status;
            @Expose
            @SerializedName("flag")
            private Boolean flag;

            public ActiveTransaction() {
                // Empty status and a false flag are the defaults here and the null fallbacks in
                // the copy constructor.
                status = "";
                flag = false;
            }

            public ActiveTransaction(ActiveTransaction activeTransaction) {
                status = activeTransaction.status == null ? "" : activeTransaction.status;
                flag = activeTransaction.flag == null ? false : activeTransaction.flag;
            }

            /** Getter methods **/

            public Boolean getFlag() {
                return flag;
            }

            public String getStatus() {
                return status;
            }

            /** Setter methods **/

            public void setFlag(Boolean flag) {
                this.flag = flag;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /** TimeBasedPricing Objects **/

    public static class TimeBasedPricing {
        /**
         * One time band with its price and unit; the start and end times are kept as text and
         * never parsed here.
         */
        @Expose
        @SerializedName("startTime")
        private String startTime;
        @Expose
        @SerializedName("endTime")
        private String endTime;

        @Expose
        @SerializedName("price")
        private Double price;
        @Expose
        @SerializedName("priceUnit")
        private String priceUnit;

        /**
         * Defaults of empty times, 0.0 price and empty unit, the same values the copy constructor
         * puts in place of null.
         */
        public TimeBasedPricing() {
            startTime = "";
            endTime = "";
            price = 0.0;
            priceUnit = "";
        }

        /**
         * Every field is copied with its null replaced, so no field of a copied band is ever null.
         */
        public TimeBasedPricing(TimeBasedPricing timeBasedPricing) {
            startTime = timeBasedPricing.startTime == null ? "" : timeBasedPricing.startTime;
            endTime = timeBasedPricing.endTime == null ? "" : timeBasedPricing.endTime;
            price = timeBasedPricing.price == null ? 0.0 : timeBasedPricing.price;
            priceUnit = timeBasedPricing.priceUnit == null ? "" : timeBasedPricing.priceUnit;
        }

        /** Getter methods **/

        public String getEndTime() {
            return endTime;
        }

        public Double getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getStartTime() {
            return startTime;
        }

        /** Setter methods **/

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /** Coordinates Objects **/

    public class Coordinates {
        /**
         * Latitude and longitude as Double; an inner class, so each instance is bound to the
         * Station that created it.
         */
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        @Expose
        @SerializedName("longitude")
        private Double longitude;

        public Coordinates() {
            // Both default to 0.0, the same value the copy constructor uses for a null.
            latitude = 0.0;
            longitude = 0.0;
        }

        public Coordinates(Coordinates coordinates) {
            // Copies by value, so later setters on the source do not move this position.
            latitude = coordinates.latitude == null ? 0.0 : coordinates.latitude;
            longitude = coordinates.longitude == null ? 0.0 : coordinates.longitude;
        }

        /** Getter methods **/

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        /** Setter methods **/

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }
    }
}
