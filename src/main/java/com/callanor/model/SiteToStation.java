/*
 * Models a charging site read from JSON through Gson, with the site's stations, each station's
 * ports, its opening timings, and its pricing, fee, tax and access fields. The site, Station, Port
 * and StationProvision classes each have a no-argument constructor that fills fields with empty
 * strings, zeros, false or empty lists. Each of them also has a copy constructor that turns every
 * null in the source into the same kind of default. Copying a site copies each station, and each
 * station copies each of its ports while keeping the lowest port rank from Utils.sortOrderByStatus
 * as its own sortOrder. Station.compareTo then orders stations by that stored value. The site copy
 * shares its facility, image, timing, busy-time and pricing lists with the source, and only a few
 * getters replace null with an empty value.
 */
package com.callanor.model;

import com.callanor.model.Station.Port.ActiveTransaction;
import com.callanor.utils.AppConfig;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Site record whose JSON keys are fixed by the SerializedName annotations, so a Java field can be
 * renamed safely but changing an annotation value changes which JSON key fills it.
 */
public class SiteToStation {

    /**
     * One station of a site, carrying pricing and billing settings plus its own ports; it orders
     * by the stored sortOrder field, which only the copy constructors derive from the ports.
     */
    public static class Station implements Comparable<Station> {

        /**
         * One connector of a station with its vending prices, post-limit pricing, reservation id,
         * status and live transaction; its rank comes from getSortOrder rather than from a stored
         * value.
         */
        public static class Port {

            /**
             * Filled from the JSON key ocppActiveTransaction; the type is the ActiveTransaction
             * imported from com.callanor.model.Station.Port, not a class in this file, and
             * getSortOrder reads its flag.
             */
            @SerializedName("ocppActiveTransaction")
            @Expose
            private ActiveTransaction activeTransaction;
            /**
             * JSON key advPricing; both constructors default it to false, so a copied port never
             * holds null here.
             */
            @SerializedName("advPricing")
            @Expose
            private Boolean advancePricing;
            @SerializedName("capacity")
            @Expose
            private Double capacity;
            @SerializedName("connectorName")
            @Expose
            private String connectorName;
            @SerializedName("connectorType")
            @Expose
            private String connectorType;
            @SerializedName("displayName")
            @Expose
            private String displayName;
            @SerializedName("id")
            @Expose
            private Long id;
            /**
             * The un-suffixed vendingPricePerUnit key lands here, while vendingPricePerUnit1 and
             * vendingPricePerUnit2 fill portPrice1 and portPrice2; each price is paired with the
             * unit field of the same suffix.
             */
            @SerializedName("vendingPricePerUnit")
            @Expose
            private Double portPrice;
            @SerializedName("vendingPricePerUnit1")
            @Expose
            private Double portPrice1;
            @SerializedName("vendingPricePerUnit2")
            @Expose
            private Double portPrice2;
            /**
             * Unit text for portPrice, taken from vendingPriceUnit; the suffixed keys
             * vendingPriceUnit1 and vendingPriceUnit2 match portPrice1 and portPrice2, and all
             * three default to an empty string.
             */
            @SerializedName("vendingPriceUnit")
            @Expose
            private String portPriceUnit;
            @SerializedName("vendingPriceUnit1")
            @Expose
            private String portPriceUnit1;
            @SerializedName("vendingPriceUnit2")
            @Expose
            private String portPriceUnit2;
            /**
             * JSON key postLimitTiming, paired with postTimeLimitPrice below; both stay plain
             * numbers with no unit field of their own in this class.
             */
            @SerializedName("postLimitTiming")
            @Expose
            private Double postLimitTiming;
            @SerializedName("postTimeLimitPrice")
            @Expose
            private Double postTimeLimitPrice;
            /**
             * Passed to Utils.sortOrderByStatus together with status and the transaction flag, so
             * changing it can change the port's rank and, through a later copy, the station's
             * rank.
             */
            @SerializedName("reservationId")
            @Expose
            private Long reservationId;
            /**
             * Raw status text from JSON; getStatus hands out an empty string in place of null, so
             * the rank calculation always receives a string.
             */
            @SerializedName("status")
            @Expose
            private String status;

            private Integer sortOrder;

            /**
             * Gives every field a non-null default, including a fresh ActiveTransaction, so
             * getSortOrder can run on a newly built port without a null transaction.
             */
            public Port() {
                this.id = 0L;
                this.capacity = 0.0;
                this.portPrice = 0.0;
                this.portPriceUnit = "";
                this.portPrice1 = 0.0;
                this.portPriceUnit1 = "";
                this.portPrice2 = 0.0;
                this.portPriceUnit2 = "";
                this.advancePricing = false;
                this.postTimeLimitPrice = 0.0;
                this.postLimitTiming = 0.0;
                this.reservationId = 0L;
                this.connectorType = "";
                this.connectorName = "";
                this.displayName = "";
                this.status = "";
                this.activeTransaction = new ActiveTransaction();
                this.sortOrder = 0;
            }

            /**
             * Field-by-field copy that swaps each null for the default the no-argument constructor
             * uses, e.g. a null capacity becomes 0.0 and a null status becomes an empty string;
             * the argument itself must be non-null.
             */
            public Port(Port port) {
                this.id = (port.id==null) ? 0L : port.id;
                this.capacity = (port.capacity==null) ? 0.0 : port.capacity;
                this.portPrice = (port.portPrice==null) ? 0.0 : port.portPrice;
                this.portPriceUnit = (port.portPriceUnit==null) ? "" : port.portPriceUnit;
                this.portPrice1 = (port.portPrice1==null) ? 0.0 : port.portPrice1;
                this.portPriceUnit1 = (port.portPriceUnit1==null) ? "" : port.portPriceUnit1;
                this.portPrice2 = (port.portPrice2==null) ? 0.0 : port.portPrice2;
                this.portPriceUnit2 = (port.portPriceUnit2==null) ? "" : port.portPriceUnit2;
                this.advancePricing = (port.advancePricing==null) ? false : port.advancePricing;
                this.postTimeLimitPrice = (port.postTimeLimitPrice==null) ? 0.0 : port.postTimeLimitPrice;
                this.postLimitTiming = (port.postLimitTiming==null) ? 0.0 : port.postLimitTiming;
                this.reservationId = (port.reservationId==null) ? 0L : port.reservationId;
                this.connectorType = (port.connectorType==null) ? "" : port.connectorType;
                this.connectorName = (port.connectorName==null) ? "" : port.connectorName;
                this.displayName = (port.displayName==null) ? "" : port.displayName;
                this.status = (port.status==null) ? "" : port.status;
                // Builds a new ActiveTransaction from the source rather than reusing its
                // reference, and builds an empty one when the source has none, so the copy always
                // has a transaction for getSortOrder.
                this.activeTransaction = (port.activeTransaction == null) ?
                        new ActiveTransaction() :
                        new ActiveTransaction(port.activeTransaction);
                // Not taken from the source; the copy always starts at 0.
                this.sortOrder = 0;
            }

            /**
             * Recomputes the rank on every call from status, reservation id and the transaction
             * flag through Utils.sortOrderByStatus, without reading the sortOrder field; the
             * Station copy constructors call it for each copied port to find the station's
             * minimum. getActiveTransaction is dereferenced directly, so a port whose transaction
             * was set to null throws NullPointerException here.
             */
            public Integer getSortOrder() {
                return Utils.sortOrderByStatus(getStatus(),getReservationId(),getActiveTransaction().getFlag());
            }

            /**
             * Returns the stored object itself, so changing its flag through this reference
             * changes what getSortOrder computes next.
             */
            public ActiveTransaction getActiveTransaction() {
                return activeTransaction;
            }

            public Boolean getAdvancePricing() {
                return advancePricing;
            }

            public Double getCapacity() {
                return capacity;
            }

            public String getConnectorName() {
                return connectorName;
            }

            public String getConnectorType() {
                return connectorType;
            }

            public String getDisplayName() {
                return displayName;
            }

            public Long getId() {
                return id;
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

            public Double getPostLimitTiming() {
                return postLimitTiming;
            }

            public Double getPostTimeLimitPrice() {
                return postTimeLimitPrice;
            }

            public Long getReservationId() {
                return reservationId;
            }

            /**
             * Maps null to an empty string so getSortOrder and other callers never get null; the
             * remaining getters of this class return the stored value unchanged, null included.
             */
            public String getStatus() {
                return (status==null) ? "" : status;
            }

            /**
             * Stores the reference as given; a null here is not replaced and would make
             * getSortOrder throw on its next call.
             */
            public void setActiveTransaction(ActiveTransaction activeTransaction) {
                this.activeTransaction = activeTransaction;
            }

            public void setAdvancePricing(Boolean advancePricing) {
                this.advancePricing = advancePricing;
            }

            public void setCapacity(Double capacity) {
                this.capacity = capacity;
            }

            public void setConnectorName(String connectorName) {
                this.connectorName = connectorName;
            }

            public void setConnectorType(String connectorType) {
                this.connectorType = connectorType;
            }

            /**
             * Stores the name as given, null included; only the copy constructor turns a null name
             * back into an empty string.
             */
            public void setDisplayName(String displayName) {
                this.displayName = displayName;

            }

            public void setId(Long id) {
                this.id = id;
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

            /**
             * Changing the reservation id feeds straight into the next getSortOrder result,
             * because the rank is recomputed on each call.
             */
            public void setReservationId(Long reservationId) {
                this.reservationId = reservationId;
            }

            /**
             * Null is stored as is; getStatus still reports it as an empty string.
             */
            public void setStatus(String status) {
                this.status = status;
            }

        }

        /**
         * Start and end time text of a station's provision, stored as raw strings with no parsing
         * or checking of their order.
         */
        public static class StationProvision {

            @SerializedName("endTime")
            @Expose
            private String endTime;
            @SerializedName("startTime")
            @Expose
            private String startTime;

            /**
             * Both times start as empty strings, which the getters return unchanged.
             */
            public StationProvision() {
                this.startTime = "";
                this.endTime = "";
            }

            /**
             * Copies both times, turning null into an empty string; the argument must be non-null.
             */
            public StationProvision(StationProvision stationProvision) {
                this.startTime = (stationProvision.startTime==null) ? "" : stationProvision.startTime;
                this.endTime = (stationProvision.endTime==null) ? "" : stationProvision.endTime;
            }

            /**
             * Returns an empty string for null, so an end time set to null through setEndTime
             * still reads as empty.
             */
            public String getEndTime() {
                return (this.endTime == null) ? "" : this.endTime;
            }

            /**
             * Same null rule as getEndTime, applied to the start time.
             */
            public String getStartTime() {
                return (this.startTime == null) ? "" : this.startTime;
            }

            /**
             * Stores the value as given; null is not rejected here but is hidden by getEndTime.
             */
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

        }

        /**
         * Station address text; every constructor turns null into an empty string.
         */
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * JSON key cancelReservationFee; defaults to 0.0, like reservationFee, in each
         * constructor.
         */
        @SerializedName("cancelReservationFee")
        @Expose
        private Double cancelReservationFee;
        @SerializedName("capacity")
        @Expose
        private Double capacity;
        /**
         * Charger type text, defaulted to an empty string; timeBasedChargerType and
         * timeBasedDriverGroupChargerType are separate fields with their own keys.
         */
        @SerializedName("chargerType")
        @Expose
        private String chargerType;
        /**
         * Read from the JSON key connectedTimeFlag and defaulted to false; it goes with the grace
         * time, price and unit fields that follow.
         */
        @SerializedName("connectedTimeFlag")
        @Expose
        private Boolean connectedTimeBilling;
        /**
         * Filled from the JSON key graceTime, not from a key named after the field.
         */
        @SerializedName("graceTime")
        @Expose
        private Double connectedTimeBillingGraceTime;
        /**
         * JSON key connectedTimePrice; the matching unit text comes from connectedTimeUnits in the
         * next field.
         */
        @SerializedName("connectedTimePrice")
        @Expose
        private Double connectedTimeBillingPrice;
        @SerializedName("connectedTimeUnits")
        @Expose
        private String connectedTimeBillingUnit;
        /**
         * Filled from the JSON key currencyType; every constructor falls back to
         * AppConfig.CURRENCY_CODE when there is no value.
         */
        @SerializedName("currencyType")
        @Expose
        private String currencyCode;
        @SerializedName("currencySymbol")
        @Expose
        private String currencySymbol;
        /**
         * Station(SiteToStation, Station) fills this and distanceUnit from the site, while
         * Station(Station) takes them from the station.
         */
        @SerializedName("distance")
        @Expose
        private Double distance;
        @SerializedName("distanceUnit")
        @Expose
        private String distanceUnit;
        /**
         * JSON key driverGroup, a flag separate from isDriverGroupPrice below.
         */
        @SerializedName("driverGroup")
        @Expose
        private Boolean driverGroup;
        /**
         * Bound to the JSON key isTimeBasedDriverGroupPrice and read through getDriverGroupPrice
         * and setDriverGroupPrice.
         */
        @SerializedName("isTimeBasedDriverGroupPrice")
        @Expose
        private Boolean isDriverGroupPrice;
        @SerializedName("evseType")
        @Expose
        private String evseType;
        /**
         * When read from JSON it gates nothing in this class; the time-based price fields below
         * are filled whether or not it is true.
         */
        @SerializedName("isTimeBasedPrice")
        @Expose
        private Boolean isTimeBasedPrice;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Count taken from JSON as given; no constructor compares it with the size of ports.
         */
        @SerializedName("portQuantity")
        @Expose
        private Integer portQuantity;
        /**
         * Both copy constructors copy this list port by port into a new list; getPorts returns a
         * new empty list when the field is null.
         */
        @SerializedName("ports")
        @Expose
        private ArrayList<Station.Port> ports;
        @SerializedName("rating")
        @Expose
        private Float rating;
        @SerializedName("referNo")
        @Expose
        private String referNo;
        @SerializedName("reservation")
        @Expose
        private Boolean reservation;
        @SerializedName("reservationFee")
        @Expose
        private Double reservationFee;

        /**
         * Null becomes "json" in both copy constructors, but the no-argument constructor sets an
         * empty string, so the two paths can differ for the same missing value.
         */
        @SerializedName("stationType")
        @Expose
        private String stationType;

        /**
         * Mode text, defaulted to an empty string by each constructor.
         */
        @SerializedName("stationMode")
        @Expose
        private String stationMode;

        @SerializedName("uid")
        @Expose
        private String uid;

        /**
         * Copied into a new StationProvision by the copy constructors, so a copied station never
         * shares this object with its source.
         */
        @SerializedName("stationProvision")
        @Expose
        private StationProvision stationProvision;

        /**
         * Filled from the JSON key id; the Java name differs from the key.
         */
        @SerializedName("id")
        @Expose
        private Long stationId;
        @SerializedName("transactionFee")
        @Expose
        private Double transactionFee;
        /**
         * Unit for timeBasedStandardPrice; the fields that follow repeat the same price, unit and
         * charger-type layout first for the time-based price and then for its driver-group
         * variant.
         */
        @SerializedName("timeBasedStandardPriceUnit")
        @Expose
        private String timeBasedStandardPriceUnit;
        @SerializedName("timeBasedStandardPrice")
        @Expose
        private Double timeBasedStandardPrice;
        @SerializedName("timeBasedPriceUnit")
        @Expose
        private String timeBasedPriceUnit;
        @SerializedName("timeBasedPrice")
        @Expose
        private Double timeBasedPrice;
        @SerializedName("timeBasedChargerType")
        @Expose
        private String timeBasedChargerType;
        /**
         * Driver-group copy of the time-based pricing fields, with each JSON key prefixed
         * timeBasedDriverGroup; each defaults to an empty string or 0.0.
         */
        @SerializedName("timeBasedDriverGroupStandardPriceUnit")
        @Expose
        private String timeBasedDriverGroupStandardPriceUnit;
        @SerializedName("timeBasedDriverGroupStandardPrice")
        @Expose
        private Double timeBasedDriverGroupStandardPrice;
        @SerializedName("timeBasedDriverGroupPriceUnit")
        @Expose
        private String timeBasedDriverGroupPriceUnit;
        @SerializedName("timeBasedDriverGroupPrice")
        @Expose
        private Double timeBasedDriverGroupPrice;
        @SerializedName("timeBasedDriverGroupChargerType")
        @Expose
        private String timeBasedDriverGroupChargerType;

        /**
         * Carries no JSON annotation. It is 0 after the no-argument constructor, while the copy
         * constructors set it to the lowest port rank, or 9 when no port ranks lower. compareTo
         * reads it and nothing here recomputes it later.
         */
        private Integer sortOrder;

        /**
         * Fills every field with an empty string, zero, false or an empty container, so getters on
         * a new station return non-null values.
         */
        public Station() {
            this.stationId = 0L;
            this.uid = "";
            this.referNo = "";
            this.name = "";
            this.address = "";
            this.distance = 0.0;
            this.distanceUnit = "";
            // currencyCode has no field initializer and is still null at this point, so the check
            // always picks AppConfig.CURRENCY_CODE; the symbol on the next line behaves the same
            // with AppConfig.CURRENCY_SYMBOL.
            this.currencyCode = (this.currencyCode==null) ? AppConfig.CURRENCY_CODE : this.currencyCode;
            this.currencySymbol = (this.currencySymbol==null) ? AppConfig.CURRENCY_SYMBOL : this.currencySymbol;
            this.evseType = "";
            this.chargerType = "";
            this.stationType = "";
            this.stationMode = "";
            this.capacity = 0.0;
            this.transactionFee = 0.0;
            this.reservation = false;
            this.reservationFee = 0.0;
            this.cancelReservationFee = 0.0;
            this.driverGroup = false;
            this.connectedTimeBilling = false;
            this.connectedTimeBillingUnit = "";
            this.connectedTimeBillingPrice = 0.0;
            this.connectedTimeBillingGraceTime = 0.0;
            this.isTimeBasedPrice = false;
            this.timeBasedStandardPriceUnit = "";
            this.timeBasedStandardPrice = 0.0;
            this.timeBasedPriceUnit = "";
            this.timeBasedPrice = 0.0;
            this.timeBasedChargerType = "";
            this.isDriverGroupPrice = false;
            this.timeBasedDriverGroupStandardPriceUnit = "";
            this.timeBasedDriverGroupStandardPrice = 0.0;
            this.timeBasedDriverGroupPriceUnit = "";
            this.timeBasedDriverGroupPrice = 0.0;
            this.timeBasedDriverGroupChargerType = "";
            this.portQuantity = 0;
            this.rating = 0.0f;
            // Provision and port list are new objects, so a fresh station never shares them with
            // another station.
            this.stationProvision = new StationProvision();
            this.ports = new ArrayList<>();
            // Fixed at 0 here, unlike the copy constructors, which derive the value from the
            // ports.
            this.sortOrder=0;
        }

        /**
         * Deep copy of one station that turns each null into a default, copies the provision and
         * every port, and derives sortOrder from the copied ports; the argument must be non-null.
         */
        public Station(Station station) {
            this.stationId = (station.stationId==null) ? 0L : station.stationId;
            this.uid = (station.uid==null) ? "" : station.uid;
            this.referNo = (station.referNo==null) ? "" : station.referNo;
            this.name = (station.name==null) ? "" : station.name;
            this.address = (station.address==null) ? "" : station.address;
            this.distance = (station.distance==null) ? 0.0 : station.distance;
            this.distanceUnit = (station.distanceUnit==null) ? "" : station.distanceUnit;
            // Missing currency values fall back to the AppConfig constants, not to an empty string
            // as other text fields do.
            this.currencyCode = (station.currencyCode==null) ? AppConfig.CURRENCY_CODE : station.currencyCode;
            this.currencySymbol = (station.currencySymbol==null) ? AppConfig.CURRENCY_SYMBOL : station.currencySymbol;
            this.evseType = (station.evseType==null) ? "" : station.evseType;
            this.chargerType = (station.chargerType==null) ? "" : station.chargerType;
            // A missing stationType becomes "json" on this path.
            this.stationType = (station.stationType==null) ? "json" : station.stationType;
            this.stationMode = (station.stationMode==null) ? "" : station.stationMode;
            this.capacity = (station.capacity==null) ? 0.0 : station.capacity;
            this.transactionFee = (station.transactionFee==null) ? 0.0 : station.transactionFee;
            this.reservation = (station.reservation==null) ? false : station.reservation;
            this.reservationFee = (station.reservationFee==null) ? 0.0 : station.reservationFee;
            this.cancelReservationFee = (station.cancelReservationFee==null) ? 0.0 : station.cancelReservationFee;
            this.driverGroup = (station.driverGroup==null) ? false : station.driverGroup;
            this.connectedTimeBilling = (station.connectedTimeBilling==null) ? false : station.connectedTimeBilling;
            this.connectedTimeBillingUnit = (station.connectedTimeBillingUnit==null) ? "" : station.connectedTimeBillingUnit;
            this.connectedTimeBillingPrice = (station.connectedTimeBillingPrice==null) ? 0.0 : station.connectedTimeBillingPrice;
            this.connectedTimeBillingGraceTime = (station.connectedTimeBillingGraceTime==null) ? 0.0 : station.connectedTimeBillingGraceTime;
            this.isTimeBasedPrice = (station.isTimeBasedPrice==null) ? false : station.isTimeBasedPrice;
            this.timeBasedStandardPriceUnit = (station.timeBasedStandardPriceUnit==null) ? "" : station.timeBasedStandardPriceUnit;
            this.timeBasedStandardPrice = (station.timeBasedStandardPrice==null) ? 0.0 : station.timeBasedStandardPrice;
            this.timeBasedPriceUnit = (station.timeBasedPriceUnit==null) ? "" : station.timeBasedPriceUnit;
            this.timeBasedPrice = (station.timeBasedPrice==null) ? 0.0 : station.timeBasedPrice;
            this.timeBasedChargerType = (station.timeBasedChargerType==null) ? "" : station.timeBasedChargerType;
            this.isDriverGroupPrice = (station.isDriverGroupPrice==null) ? false : station.isDriverGroupPrice;
            this.timeBasedDriverGroupStandardPriceUnit = (station.timeBasedDriverGroupStandardPriceUnit==null) ? "" : station.timeBasedDriverGroupStandardPriceUnit;
            this.timeBasedDriverGroupStandardPrice = (station.timeBasedDriverGroupStandardPrice==null) ? 0.0 : station.timeBasedDriverGroupStandardPrice;
            this.timeBasedDriverGroupPriceUnit = (station.timeBasedDriverGroupPriceUnit==null) ? "" : station.timeBasedDriverGroupPriceUnit;
            this.timeBasedDriverGroupPrice = (station.timeBasedDriverGroupPrice==null) ? 0.0 : station.timeBasedDriverGroupPrice;
            this.timeBasedDriverGroupChargerType = (station.timeBasedDriverGroupChargerType==null) ? "" : station.timeBasedDriverGroupChargerType;
            this.portQuantity = (station.portQuantity==null) ? 0 : station.portQuantity;
            this.rating = (station.rating==null) ? 0.0f : station.rating;
            this.stationProvision = (station.stationProvision==null) ? new StationProvision() : new StationProvision(station.stationProvision);
            // Starts at 9 so the first port ranked below 9 replaces it; e.g. ports ranked 3 then 1
            // give 9, then 3, then 1, and an empty or null port list leaves 9.
            this.ports = new ArrayList<>();
            sortOrder=9;
            // A null source list is skipped, leaving this station with an empty list and sortOrder
            // 9.
            if(station.ports!=null) {
                for(int i=0;i<station.ports.size();i++)
                {
                    // Each port is copied through Port(Port), so this station never shares a Port
                    // object with its source; a null element in the list throws
                    // NullPointerException.
                    Port port=new Port(station.ports.get(i));
                    this.ports.add(port);

                    // Ranks the copy, whose transaction was already replaced by a non-null
                    // ActiveTransaction, so getSortOrder cannot fail on it; the rank is computed
                    // twice when it wins.
                    if(port.getSortOrder() < sortOrder)
                    {
                        sortOrder=port.getSortOrder();
                    }
                }
            }
        }

        /**
         * Same copy as Station(Station), except that distance, distance unit, currency code and
         * currency symbol come from the given site. Both arguments must be non-null.
         */
        public Station(SiteToStation site,Station station) {
            this.stationId = (station.stationId==null) ? 0L : station.stationId;
            this.uid = (station.uid==null) ? "" : station.uid;
            this.referNo = (station.referNo==null) ? "" : station.referNo;
            this.name = (station.name==null) ? "" : station.name;
            this.address = (station.address==null) ? "" : station.address;
            // These four values come from the site; every other field below still comes from the
            // station.
            this.distance = (site.distance==null) ? 0.0 : site.distance;
            this.distanceUnit = (site.distanceUnit==null) ? "" : site.distanceUnit;
            this.currencyCode = (site.currencyCode==null) ? AppConfig.CURRENCY_CODE : site.currencyCode;
            this.currencySymbol = (site.currencySymbol==null) ? AppConfig.CURRENCY_SYMBOL : site.currencySymbol;
            this.evseType = (station.evseType==null) ? "" : station.evseType;
            this.chargerType = (station.chargerType==null) ? "" : station.chargerType;
            this.stationType = (station.stationType==null) ? "json" : station.stationType;
            this.stationMode = (station.stationMode==null) ? "" : station.stationMode;
            this.capacity = (station.capacity==null) ? 0.0 : station.capacity;
            this.transactionFee = (station.transactionFee==null) ? 0.0 : station.transactionFee;
            this.reservation = (station.reservation==null) ? false : station.reservation;
            this.reservationFee = (station.reservationFee==null) ? 0.0 : station.reservationFee;
            this.cancelReservationFee = (station.cancelReservationFee==null) ? 0.0 : station.cancelReservationFee;
            this.driverGroup = (station.driverGroup==null) ? false : station.driverGroup;
            this.connectedTimeBilling = (station.connectedTimeBilling==null) ? false : station.connectedTimeBilling;
            this.connectedTimeBillingUnit = (station.connectedTimeBillingUnit==null) ? "" : station.connectedTimeBillingUnit;
            this.connectedTimeBillingPrice = (station.connectedTimeBillingPrice==null) ? 0.0 : station.connectedTimeBillingPrice;
            this.connectedTimeBillingGraceTime = (station.connectedTimeBillingGraceTime==null) ? 0.0 : station.connectedTimeBillingGraceTime;
            this.isTimeBasedPrice = (station.isTimeBasedPrice==null) ? false : station.isTimeBasedPrice;
            this.timeBasedStandardPriceUnit = (station.timeBasedStandardPriceUnit==null) ? "" : station.timeBasedStandardPriceUnit;
            this.timeBasedStandardPrice = (station.timeBasedStandardPrice==null) ? 0.0 : station.timeBasedStandardPrice;
            this.timeBasedPriceUnit = (station.timeBasedPriceUnit==null) ? "" : station.timeBasedPriceUnit;
            this.timeBasedPrice = (station.timeBasedPrice==null) ? 0.0 : station.timeBasedPrice;
            this.timeBasedChargerType = (station.timeBasedChargerType==null) ? "" : station.timeBasedChargerType;
            this.isDriverGroupPrice = (station.isDriverGroupPrice==null) ? false : station.isDriverGroupPrice;
            this.timeBasedDriverGroupStandardPriceUnit = (station.timeBasedDriverGroupStandardPriceUnit==null) ? "" : station.timeBasedDriverGroupStandardPriceUnit;
            this.timeBasedDriverGroupStandardPrice = (station.timeBasedDriverGroupStandardPrice==null) ? 0.0 : station.timeBasedDriverGroupStandardPrice;
            this.timeBasedDriverGroupPriceUnit = (station.timeBasedDriverGroupPriceUnit==null) ? "" : station.timeBasedDriverGroupPriceUnit;
            this.timeBasedDriverGroupPrice = (station.timeBasedDriverGroupPrice==null) ? 0.0 : station.timeBasedDriverGroupPrice;
            this.timeBasedDriverGroupChargerType = (station.timeBasedDriverGroupChargerType==null) ? "" : station.timeBasedDriverGroupChargerType;
            this.portQuantity = (station.portQuantity==null) ? 0 : station.portQuantity;
            this.rating = (station.rating==null) ? 0.0f : station.rating;
            this.stationProvision = (station.stationProvision==null) ? new StationProvision() : new StationProvision(station.stationProvision);
            this.ports = new ArrayList<>();
            // Same minimum search over the copied ports as in Station(Station): it starts at 9 and
            // ends at the lowest port rank.
            sortOrder=9;
            if(station.ports!=null) {
                for(int i=0;i<station.ports.size();i++)
                {
                    Port port=new Port(station.ports.get(i));
                    this.ports.add(port);

                    if(port.getSortOrder() < sortOrder)
                    {
                        sortOrder=port.getSortOrder();
                    }
                }
            }    
        }

        /**
         * Returns the stored list itself, so adding to it changes this station; when the field is
         * null the new empty list returned is not stored, so anything added to it is lost.
         */
        public ArrayList<Port> getPorts() {
            return ports==null ? new ArrayList<>() : ports;
        }

        /**
         * Ascending on the stored sortOrder, so sorting puts the lowest rank first, e.g. 1 before
         * 3 before 9. Both values are unboxed to build the Integer objects, so a null sortOrder on
         * either side throws NullPointerException.
         */
        @Override
        public int compareTo(Station o) {
            return new Integer(this.getSortOrder()).compareTo(new Integer(o.getSortOrder()));
        }


        public String getAddress() {
            return address;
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

        public Boolean getDriverGroup() {
            return driverGroup;
        }

        /**
         * Reads isDriverGroupPrice, which Gson fills from the JSON key
         * isTimeBasedDriverGroupPrice.
         */
        public Boolean getDriverGroupPrice() {
            return isDriverGroupPrice;
        }

        public String getEvseType() {
            return evseType;
        }

        public Boolean getIsTimeBasedPrice() {
            return isTimeBasedPrice;
        }


        public String getName() {
            return name;
        }

        public Integer getPortQuantity() {
            return portQuantity;
        }


        public Float getRating() {
            return rating;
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

        /**
         * Returns the stored value without looking at the current ports, so it stays as the
         * constructor or setSortOrder left it.
         */
        public Integer getSortOrder() {
            return sortOrder;
        }

        public Long getStationId() {
            return stationId;
        }

        public String getStationMode() {
            return stationMode;
        }

        public StationProvision getStationProvision() {
            return stationProvision;
        }

        public String getStationType() {
            return stationType;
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

        public void setAddress(String address) {
            this.address = address;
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

        public void setDriverGroup(Boolean driverGroup) {
            this.driverGroup = driverGroup;
        }

        public void setDriverGroupPrice(Boolean driverGroupPrice) {
            isDriverGroupPrice = driverGroupPrice;
        }

        public void setEvseType(String evseType) {
            this.evseType = evseType;
        }

        public void setIsTimeBasedPrice(Boolean isTimeBasedPrice) {
            this.isTimeBasedPrice = isTimeBasedPrice;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setPortQuantity(Integer portQuantity) {
            this.portQuantity = portQuantity;
        }

        /**
         * Replaces the list without recomputing sortOrder, which keeps its earlier value until
         * setSortOrder is called.
         */
        public void setPorts(ArrayList<Station.Port> ports) {
            this.ports = ports;
        }

        public void setRating(Float rating) {
            this.rating = rating;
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

        /**
         * A null stored here makes compareTo throw when stations are sorted.
         */
        public void setSortOrder(Integer sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setStationId(Long stationId) {
            this.stationId = stationId;
        }

        public void setStationMode(String stationMode) {
            this.stationMode = stationMode;
        }

        public void setStationProvision(StationProvision stationProvision) {
            this.stationProvision = stationProvision;
        }

        public void setStationType(String stationType) {
            this.stationType = stationType;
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
    }

    /**
     * One day of site opening hours: a day label, a position filled from the JSON key id, and a
     * list of opening and closing time pairs.
     */
    public static class SiteTiming {

        @SerializedName("day")
        @Expose
        private String day;

        /**
         * Bound to the JSON key id; the field name differs from the key.
         */
        @SerializedName("id")
        @Expose
        private Integer dayPosition;

        @SerializedName("timing")
        @Expose
        private ArrayList<Timing> timings;

        /**
         * The only constructor takes the position and starts with an empty timing list, leaving
         * day null until setDay is called.
         */
        public SiteTiming(int dayPosition) {
            this.dayPosition = dayPosition;
            this.timings = new ArrayList<>();
        }

        /**
         * One opening and closing time pair kept as raw strings, with no default, parsing or
         * ordering check.
         */
        public static class Timing {

            @SerializedName("closingTime")
            @Expose
            private String closingTime;

            @SerializedName("openingTime")
            @Expose
            private String openingTime;

            public String getClosingTime() {
                return closingTime;
            }

            public String getOpeningTime() {
                return openingTime;
            }

            public void setClosingTime(String closingTime) {
                this.closingTime = closingTime;
            }

            public void setOpeningTime(String openingTime) {
                this.openingTime = openingTime;
            }

        }

        public String getDay() {
            return day;
        }
        public Integer getDayPosition() {
            return dayPosition;
        }

        /**
         * Returns the stored list itself, so changes through it show up in this SiteTiming and in
         * every site that shares it.
         */
        public ArrayList<Timing> getTimings() {
            return timings;
        }

        public void setDay(String day) {
            this.day = day;
        }
        public void setDayPosition(Integer dayPosition) {
            this.dayPosition = dayPosition;
        }

        public void setTimings(ArrayList<Timing> timings) {
            this.timings = timings;
        }

    }

    /**
     * Site stations; the site copy constructor copies each one with Station(Station), and
     * getStations returns a new empty list when this is null.
     */
    @SerializedName("stations")
    @Expose
    private ArrayList<Station> stations;

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * JSON key currencyType; Station(SiteToStation, Station) copies it into a station, with
     * AppConfig.CURRENCY_CODE used when it is null.
     */
    @SerializedName("currencyType")
    @Expose
    private String currencyCode;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    /**
     * Passed on to a station only through Station(SiteToStation, Station), together with
     * distanceUnit.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("distanceUnit")
    @Expose
    private String distanceUnit;
    @SerializedName("fleetAccess")
    @Expose
    private Boolean fleetAccess;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("landMark")
    @Expose
    private String landMark;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Filled from the JSON key siteNote.
     */
    @SerializedName("siteNote")
    @Expose
    private String note;
    @SerializedName("privateAccess")
    @Expose
    private Boolean privateAccess;
    @SerializedName("publicAccess")
    @Expose
    private Boolean publicAccess;
    @SerializedName("roaming")
    @Expose
    private Boolean roaming;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;
    @SerializedName("operatorLogo")
    @Expose
    private String operatorLogo;
    @SerializedName("orgId")
    @Expose
    private Long orgId;
    @SerializedName("ownerName")
    @Expose
    private String ownerName;
    @SerializedName("ownerLogo")
    @Expose
    private String ownerLogo;

    @SerializedName("parkingType")
    @Expose
    private String parkingType;
    @SerializedName("parkingPrice")
    @Expose
    private Double parkingPrice;
    @SerializedName("parkingPriceNotes")
    @Expose
    private String parkingPriceNotes;
    @SerializedName("ada")
    @Expose
    private String ada;
    @SerializedName("open24x7")
    @Expose
    private Boolean open24x7;
    /**
     * Day-by-day timings; the site copy constructor keeps the same list object, so both sites see
     * any change to it.
     */
    @SerializedName("siteTimings")
    @Expose
    private ArrayList<SiteTiming> siteTimings;

    /**
     * Filled from the JSON key userProcessingFee, not from a key named after the field.
     */
    @SerializedName("userProcessingFee")
    @Expose
    private Double paymentIntentFee;
    @SerializedName("payAsYouGoProcessingFee")
    @Expose
    private Double payAsYouGoProcessingFee;
    @SerializedName("payAsYouGoPreAuthorizationAmount")
    @Expose
    private Double payAsYouGoPreAuthorizationAmount;
    /**
     * JSON key salesTaxPerc; stored as given with no range check.
     */
    @SerializedName("salesTaxPerc")
    @Expose
    private Double salesTaxPer;
    /**
     * SGST and CGST come from the keys sgst and cgst; getGST adds the two.
     */
    @SerializedName("sgst")
    @Expose
    private Double SGST;
    @SerializedName("cgst")
    @Expose
    private Double CGST;

    /**
     * Filled from the JSON key privacy; the copy constructor falls back to AppConfig.PRIVACY_URL,
     * while the other two constructors use an empty string.
     */
    @SerializedName("privacy")
    @Expose
    private String privacyURL;
    @SerializedName("termsOfUse")
    @Expose
    private String termsOfUseURL;

    /**
     * Status flags defaulted to false by every constructor; the copy constructor also turns null
     * into false.
     */
    @SerializedName("isPowerOutage")
    @Expose
    private Boolean isPowerOutage;
    @SerializedName("isScheduledMaintenance")
    @Expose
    private Boolean isScheduledMaintenance;
    @SerializedName("isDriverGroupPrice")
    @Expose
    private Boolean isDriverGroupPrice;
    @SerializedName("isTimeBasedPrice")
    @Expose
    private Boolean isTimeBasedPrice;

    /**
     * facilities and images both hold Image items and are shared with the source by the copy
     * constructor.
     */
    @SerializedName("facilities")
    @Expose
    private ArrayList<Image> facilities;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images;
    /**
     * Filled from the JSON key siteBusyTime with BusyTimeWithTimeSlot.BusyTime items.
     */
    @SerializedName("siteBusyTime")
    @Expose
    private ArrayList<BusyTimeWithTimeSlot.BusyTime> busyTimes;
    /**
     * Filled from the JSON key dynamicPricing with DynamicProfile items.
     */
    @SerializedName("dynamicPricing")
    @Expose
    private ArrayList<DynamicProfile> dynamicPricingList;

    /**
     * Fills each field with an empty string, zero, false or a new empty list; currency code and
     * symbol stay empty here, whereas the two-argument constructor falls back to AppConfig values.
     */
    public SiteToStation() {
        this.address = "";
        this.id = 0L;
        this.landMark = "";
        this.name = "";
        this.note = "";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.distance = 0.0;
        this.distanceUnit = "";
        this.currencyCode = "";
        this.currencySymbol = "";
        this.logo = "";
        this.operatorName = "";
        this.operatorLogo = "";
        this.parkingType = "";
        this.parkingPrice = 0.0;
        this.parkingPriceNotes = "";
        this.ada = "";
        this.open24x7 = false;
        this.paymentIntentFee = 0.0;
        this.payAsYouGoProcessingFee = 0.0;
        this.payAsYouGoPreAuthorizationAmount = 0.0;
        this.salesTaxPer = 0.0;
        this.SGST = 0.0;
        this.CGST = 0.0;
        this.privacyURL = "";
        this.termsOfUseURL = "";
        this.publicAccess = false;
        this.privateAccess = false;
        this.fleetAccess = false;
        this.roaming = false;
        this.isPowerOutage = false;
        this.isScheduledMaintenance = false;
        this.isTimeBasedPrice = false;
        this.isDriverGroupPrice = false;
        this.ownerName = "";
        this.ownerLogo = "";
        this.orgId = 0L;
        this.facilities = new ArrayList<>();
        this.images = new ArrayList<>();
        this.siteTimings = new ArrayList<>();
        this.stations = new ArrayList<>();
        this.busyTimes = new ArrayList<>();
        this.dynamicPricingList = new ArrayList<>();

    }

    /**
     * Same defaults as the no-argument constructor, except that the given currency code and symbol
     * are stored, each replaced by its AppConfig constant only when null.
     */
    public SiteToStation(String currencyCode, String currencySymbol) {
        this.address = "";
        this.id = 0L;
        this.landMark = "";
        this.name = "";
        this.note = "";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.distance = 0.0;
        this.distanceUnit = "";
        this.currencyCode = (currencyCode==null) ? AppConfig.CURRENCY_CODE : currencyCode;
        this.currencySymbol = (currencySymbol==null) ? AppConfig.CURRENCY_SYMBOL : currencySymbol;
        this.logo = "";
        this.operatorName = "";
        this.operatorLogo = "";
        this.parkingType = "";
        this.parkingPrice = 0.0;
        this.parkingPriceNotes = "";
        this.ada = "";
        this.open24x7 = false;
        this.paymentIntentFee = 0.0;
        this.payAsYouGoProcessingFee = 0.0;
        this.payAsYouGoPreAuthorizationAmount = 0.0;
        this.publicAccess = false;
        this.privateAccess = false;
        this.fleetAccess = false;
        this.roaming = false;
        this.isPowerOutage = false;
        this.isScheduledMaintenance = false;
        this.isDriverGroupPrice = false;
        this.isTimeBasedPrice = false;
        this.salesTaxPer = 0.0;
        this.SGST = 0.0;
        this.CGST = 0.0;
        this.privacyURL = "";
        this.termsOfUseURL = "";
        this.ownerName = "";
        this.ownerLogo = "";
        this.orgId = 0L;
        this.facilities = new ArrayList<>();
        this.images = new ArrayList<>();
        this.siteTimings = new ArrayList<>();
        this.stations = new ArrayList<>();
        this.busyTimes = new ArrayList<>();
        this.dynamicPricingList = new ArrayList<>();

    }

    /**
     * Copies a site, turning each null into a default. Stations are copied one by one, while the
     * other lists are shared with the source. The argument must be non-null.
     */
    public SiteToStation(SiteToStation site) {
        this.id = (site.id==null) ? 0L : site.id;
        this.roaming = (site.roaming==null) ? false : site.roaming;
        this.name = (site.name==null) ? "" : site.name;
        this.address = (site.address==null) ? "" : site.address;
        this.landMark = (site.landMark==null) ? "" : site.landMark;
        this.note = (site.note==null) ? "" : site.note;
        this.latitude = (site.latitude==null) ? 0.0 : site.latitude;
        this.longitude = (site.longitude==null) ? 0.0 : site.longitude;
        this.distance = (site.distance==null) ? 0.0 : site.distance;
        this.distanceUnit = (site.distanceUnit==null) ? "" : site.distanceUnit;
        // A missing currency becomes an empty string here, not the AppConfig constant used by the
        // two-argument constructor.
        this.currencyCode = (site.currencyCode==null) ? "" : site.currencyCode;
        this.currencySymbol = (site.currencySymbol==null) ? "" : site.currencySymbol;
        this.logo = (site.logo==null) ? "" : site.logo;
        this.publicAccess = (site.publicAccess==null) ? false : site.publicAccess;
        this.privateAccess = (site.privateAccess==null) ? false : site.privateAccess;
        this.fleetAccess = (site.fleetAccess==null) ? false : site.fleetAccess;
        this.operatorName = (site.operatorName==null) ? "" : site.operatorName;
        this.operatorLogo = (site.operatorLogo==null) ? "" : site.operatorLogo;
        this.ownerName = (site.ownerName==null) ? "" : site.ownerName;
        this.ownerLogo = (site.ownerLogo==null) ? "" : site.ownerLogo;
        this.orgId = (site.orgId==null) ? 0L : site.orgId;
        this.parkingType = (site.parkingType==null) ? "" : site.parkingType;
        this.parkingPrice = (site.parkingPrice==null) ? 0.0 : site.parkingPrice;
        this.parkingPriceNotes = (site.parkingPriceNotes==null) ? "" : site.parkingPriceNotes;
        this.ada = (site.ada==null) ? "" : site.ada;
        this.open24x7 = (site.open24x7==null) ? false : site.open24x7;
        this.paymentIntentFee = (site.paymentIntentFee==null) ? 0.0 : site.paymentIntentFee;
        this.payAsYouGoProcessingFee = (site.payAsYouGoProcessingFee==null) ? 0.0 : site.payAsYouGoProcessingFee;
        this.payAsYouGoPreAuthorizationAmount = (site.payAsYouGoPreAuthorizationAmount==null) ? 0.0 : site.payAsYouGoPreAuthorizationAmount;
        this.salesTaxPer = (site.salesTaxPer==null) ? 0.0 : site.salesTaxPer;
        this.SGST = (site.SGST==null) ? 0.0 : site.SGST;
        this.CGST = (site.CGST==null) ? 0.0 : site.CGST;
        // Missing privacy and terms links fall back to AppConfig.PRIVACY_URL and
        // AppConfig.TERMS_URL, the only text fields here with configured defaults.
        this.privacyURL =  (site.privacyURL==null) ? AppConfig.PRIVACY_URL : site.privacyURL;
        this.termsOfUseURL = (site.termsOfUseURL==null) ? AppConfig.TERMS_URL : site.termsOfUseURL;
        this.isPowerOutage = (site.isPowerOutage==null) ? false : site.isPowerOutage;
        this.isScheduledMaintenance = (site.isScheduledMaintenance==null) ? false : site.isScheduledMaintenance;
        this.isDriverGroupPrice = (site.isDriverGroupPrice==null) ? false : site.isDriverGroupPrice;
        this.isTimeBasedPrice = (site.isTimeBasedPrice==null) ? false : site.isTimeBasedPrice;

        // These five lists are reused by reference, not copied, so adding to or removing from one
        // of them affects both the source and the copy.
        this.facilities = (site.facilities==null) ? new ArrayList<>() : site.facilities;
        this.images = (site.images==null) ? new ArrayList<>() : site.images;
        this.siteTimings = (site.siteTimings==null) ? new ArrayList<>() : site.siteTimings;
        this.busyTimes = (site.busyTimes==null) ? new ArrayList<>() : site.busyTimes;
        this.dynamicPricingList = (site.dynamicPricingList==null) ? new ArrayList<>() : site.dynamicPricingList;

        // A new list, so the copy's stations can be changed without touching the source's list.
        this.stations = new ArrayList<>();

        if(site.stations!=null) {
            for(int i=0;i<site.stations.size();i++)
            {
                // Uses Station(Station), not Station(SiteToStation, Station), so each copied
                // station keeps its own distance and currency rather than the site's, and gets
                // sortOrder from its own ports.
                this.stations.add(new Station(site.stations.get(i)));
            }
        }
    }

    /**
     * Adds SGST and CGST after unboxing, e.g. 9.0 and 9.0 give 18.0; either value set to null
     * through its setter makes this throw NullPointerException.
     */
    public Double getGST()
    {
        return this.getSGST() + this.getCGST();
    }

    // setter getter start

    public ArrayList<Station> getStations() {
        // The stored list is returned itself; when null, a new empty list is returned without
        // being stored, so additions to it do not reach this site.
        return stations == null ? new ArrayList<>() : stations;
    }

    public String getAda() {
        return ada;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list as is, which can be null after setBusyTimes(null).
     */
    public ArrayList<BusyTimeWithTimeSlot.BusyTime> getBusyTimes() {
        return busyTimes;
    }

    public Double getCGST() {
        return CGST;
    }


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

    /**
     * Site-level flag from the JSON key isDriverGroupPrice, separate from each station's flag of
     * the same Java name.
     */
    public Boolean getDriverGroupPrice() {
        return isDriverGroupPrice;
    }

    public ArrayList<DynamicProfile> getDynamicPricingList() {
        return dynamicPricingList;
    }

    public ArrayList<Image> getFacilities() {
        return facilities;
    }

    public Boolean getFleetAccess() {
        return fleetAccess;
    }

    public Long getId() {
        return id;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public String getLandMark() {
        return landMark;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Boolean getOpen24x7() {
        return open24x7;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }


    public String getOperatorName() {
        return operatorName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getOwnerLogo() {
        return ownerLogo;
    }

    public String getOwnerName() {
        return ownerName;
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


    public Double getPayAsYouGoPreAuthorizationAmount() {
        return payAsYouGoPreAuthorizationAmount;
    }

    public Double getPayAsYouGoProcessingFee() {
        return payAsYouGoProcessingFee;
    }

    public Double getPaymentIntentFee() {
        return paymentIntentFee;
    }

    /**
     * Reads isPowerOutage; null only if set through setPowerOutage, since every constructor gives
     * it a value.
     */
    public Boolean getPowerOutage() {
        return isPowerOutage;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public Boolean getPrivateAccess() {
        return privateAccess;
    }

    public Boolean getPublicAccess() {
        return publicAccess;
    }

    public Boolean getRoaming() {
        return roaming;
    }

    public Double getSGST() {
        return SGST;
    }

    public Double getSalesTaxPer() {
        return salesTaxPer;
    }

    public Boolean getScheduledMaintenance() {
        return isScheduledMaintenance;
    }

    /**
     * Returns the stored list, which a copied site may share with its source.
     */
    public ArrayList<SiteTiming> getSiteTimings() {
        return siteTimings;
    }

    public String getTermsOfUseURL() {
        return termsOfUseURL;
    }

    /**
     * Site-level time-based price flag; each station keeps its own isTimeBasedPrice as well.
     */
    public Boolean getTimeBasedPrice() {
        return isTimeBasedPrice;
    }


    public void setAda(String ada) {
        this.ada = ada;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the list as given; a null here is returned unchanged by getBusyTimes.
     */
    public void setBusyTimes(ArrayList<BusyTimeWithTimeSlot.BusyTime> busyTimes) {
        this.busyTimes = busyTimes;
    }

    public void setCGST(Double CGST) {
        this.CGST = CGST;
    }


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

    public void setDriverGroupPrice(Boolean driverGroupPrice) {
        isDriverGroupPrice = driverGroupPrice;
    }

    /**
     * Stores the list reference as given, so the caller and this site share it afterwards.
     */
    public void setDynamicPricingList(ArrayList<DynamicProfile> dynamicPricingList) {
        this.dynamicPricingList = dynamicPricingList;
    }

    public void setFacilities(ArrayList<Image> facilities) {
        this.facilities = facilities;
    }

    public void setFleetAccess(Boolean fleetAccess) {
        this.fleetAccess = fleetAccess;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpen24x7(Boolean open24x7) {
        this.open24x7 = open24x7;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }


    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerLogo(String ownerLogo) {
        this.ownerLogo = ownerLogo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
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

    public void setPayAsYouGoPreAuthorizationAmount(Double payAsYouGoPreAuthorizationAmount) {
        this.payAsYouGoPreAuthorizationAmount = payAsYouGoPreAuthorizationAmount;
    }

    public void setPayAsYouGoProcessingFee(Double payAsYouGoProcessingFee) {
        this.payAsYouGoProcessingFee = payAsYouGoProcessingFee;
    }

    public void setPaymentIntentFee(Double paymentIntentFee) {
        this.paymentIntentFee = paymentIntentFee;
    }

    /**
     * Assigns the isPowerOutage field; the parameter has a different name than the field.
     */
    public void setPowerOutage(Boolean powerOutage) {
        isPowerOutage = powerOutage;
    }

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public void setPrivateAccess(Boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public void setPublicAccess(Boolean publicAccess) {
        this.publicAccess = publicAccess;
    }

    public void setRoaming(Boolean roaming) {
        this.roaming = roaming;
    }

    public void setSGST(Double SGST) {
        this.SGST = SGST;
    }

    public void setSalesTaxPer(Double salesTaxPer) {
        this.salesTaxPer = salesTaxPer;
    }

    public void setScheduledMaintenance(Boolean scheduledMaintenance) {
        isScheduledMaintenance = scheduledMaintenance;
    }

    /**
     * Stores the list as given, so the caller keeps a live reference to this site's timings.
     */
    public void setSiteTimings(ArrayList<SiteTiming> siteTimings) {
        this.siteTimings = siteTimings;
    }

    /**
     * Stores the list as given without recomputing any station sortOrder; getStations maps a null
     * list to an empty one.
     */
    public void setStations(ArrayList<Station> stations) {
        this.stations = stations;
    }

    public void setTermsOfUseURL(String termsOfUseURL) {
        this.termsOfUseURL = termsOfUseURL;
    }

    /**
     * Assigns the site-level isTimeBasedPrice flag and leaves each station's own flag unchanged.
     */
    public void setTimeBasedPrice(Boolean timeBasedPrice) {
        isTimeBasedPrice = timeBasedPrice;
    }
}
