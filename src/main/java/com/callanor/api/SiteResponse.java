/*
 * Maps JSON replies onto objects through Gson's @SerializedName keys. Each top-level nested class
 * mirrors one envelope: an int status_code, a status_message string and a data payload whose type
 * differs per class. The payloads are site lists, one site, a review page, rating counts, a
 * charger pricing record, a station, ports, station ids or station names. Many getters swap a
 * missing value for an empty list, a fresh object, zero, false or an empty string, built on each
 * call and never stored back. All nested classes except StationName and its Item are inner
 * classes, so outside code needs a SiteResponse instance to construct them.
 */
package com.callanor.api;

import com.callanor.model.RatingsAndReview;
import com.callanor.model.SitePort;
import com.callanor.model.SiteToStation;
import com.callanor.model.Station;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds no state of its own; it only groups the reply shapes below.
 */
public class SiteResponse {

    /**
     * Reply whose data key holds a JSON array of SiteToStation entries.
     */
    public class Sites {
        /**
         * status_code fills a primitive int, so a reply without that key leaves status at 0 rather
         * than null.
         */
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private ArrayList<SiteToStation> siteToStations = new ArrayList<>();

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this reply; when the field is
         * null the empty list handed back is new on each call, and adding to it does not fill the
         * field.
         */
        public ArrayList<SiteToStation> getSites() {
            if (siteToStations == null)
                return new ArrayList<>();
            return siteToStations;
        }

        public void setSites(ArrayList<SiteToStation> siteToStations) {
            this.siteToStations = siteToStations;
        }
    }

    /**
     * Same shape and null handling as Sites, with an array of SiteToStation under data; the two
     * are separate types, so one cannot be passed where the other is expected.
     */
    public class Cluster {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private  ArrayList<SiteToStation> siteToStations = new ArrayList<>();

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<SiteToStation> getSites() {
            if (siteToStations == null)
                return new ArrayList<>();
            return siteToStations;
        }

        public void setSites(ArrayList<SiteToStation> siteToStations) {
            this.siteToStations = siteToStations;
        }

    }

    /**
     * Reply whose data key holds a single SiteToStation object rather than an array.
     */
    public class Site {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        /**
         * No initializer, unlike the list replies, so it is null until parsed or set.
         */
        @Expose
        @SerializedName("data")
        private SiteToStation siteToStations;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Falls back to a new SiteToStation from its no-argument constructor when data is missing
         * or null; that object is not kept in the field, so changes to it are lost.
         */
        public SiteToStation getSiteToStations() {
            if (siteToStations == null)
                return new SiteToStation();
            return siteToStations;
        }

        public void setSiteToStations(SiteToStation siteToStations) {
            this.siteToStations = siteToStations;
        }

    }

    /**
     * Reply whose data is one page of reviews together with its paging numbers.
     */
    public class ReviewList {
        @Expose
        @SerializedName("data")
        private Data data;

        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        /**
         * The fallback Data is created inside this ReviewList instance; it has an empty review
         * list and reports 0 for start, total and limit.
         */
        public Data getData() {
            if (data == null)
                return new Data();
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Field names differ from the JSON keys: number fills start, totalElements fills total,
         * size fills limit and content fills reviewList. For data
         * {"number":2,"size":10,"totalElements":35} the getters return start 2, limit 10 and total
         * 35.
         */
        public class Data {
            @Expose
            @SerializedName("number")
            private Integer start;

            @Expose
            @SerializedName("totalElements")
            private Integer total;

            @Expose
            @SerializedName("size")
            private Integer limit;

            /**
             * content fills the RatingsAndReview.Review entries for this page; the initializer
             * gives a freshly constructed Data an empty list.
             */
            @Expose
            @SerializedName("content")
            private ArrayList<RatingsAndReview.Review> reviewList = new ArrayList<>();

            /**
             * Boxed fields let a missing key stay null; each paging getter turns that null into 0,
             * so a reply without totalElements reads the same as one with 0.
             */
            public Integer getTotal() {
                if (total == null)
                    return 0;
                return total;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public Integer getStart() {
                if (start == null)
                    return 0;
                return start;
            }

            public void setStart(Integer start) {
                this.start = start;
            }

            public Integer getLimit() {
                if (limit == null)
                    return 0;
                return limit;
            }

            public void setLimit(Integer limit) {
                this.limit = limit;
            }

            public ArrayList<RatingsAndReview.Review> getReviewList() {
                if (reviewList == null)
                    return new ArrayList<>();
                return reviewList;
            }

            public void setReviewList(ArrayList<RatingsAndReview.Review> reviewList) {
                this.reviewList = reviewList;
            }
        }
    }

    /**
     * Reply whose data carries an average rating and a list of per-rating counts.
     */
    public class ReviewGraph {
        @Expose
        @SerializedName("data")
        private ReviewGraph.Data data;

        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        /**
         * Falls back to a new Data whose average reads 0.0f and whose count list is empty.
         */
        public ReviewGraph.Data getData() {
            if (data == null)
                return new ReviewGraph.Data();
            return data;
        }

        public void setData(ReviewGraph.Data data) {
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public class Data {
            @Expose
            @SerializedName("avgRating")
            private Float averageRating;

            @Expose
            @SerializedName("totalCount")
            private ArrayList<RatingsAndReview.Count> countList = new ArrayList<>();

            public Float getAverageRating() {
                if (averageRating == null)
                    return 0.0f;
                return averageRating;
            }

            public void setAverageRating(Float averageRating) {
                this.averageRating = averageRating;
            }

            public ArrayList<RatingsAndReview.Count> getCountList() {
                if (countList == null)
                    return new ArrayList<>();
                return countList;
            }

            public void setCountList(ArrayList<RatingsAndReview.Count> countList) {
                this.countList = countList;
            }
        }
    }

    /**
     * Reply whose data holds a charger's ports plus its type, capacity, tax, fee, time-based and
     * connected-time price fields, and access flags.
     */
    public class OCPPActiveTransaction {
        @Expose
        @SerializedName("data")
        private OCPPActiveTransaction.Data data;

        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        /**
         * The fallback Data has an empty port list, notify false, and every other value null.
         */
        public OCPPActiveTransaction.Data getData() {
            if (data == null)
                return new OCPPActiveTransaction.Data();
            return data;
        }

        public void setData(OCPPActiveTransaction.Data data) {
            this.data = data;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Only getPorts and getNotify replace null. Every other getter returns the boxed value as
         * parsed, so a missing key comes back as null, and unboxing it, as in double fee =
         * data.getTransactionFee(), throws NullPointerException.
         */
        public class Data {
            @Expose
            @SerializedName("ports")
            private ArrayList<Station.Port> ports;

            @Expose
            @SerializedName("chargerType")
            private String chargerType;

            @Expose
            @SerializedName("capacity")
            private Double capacity;

            /**
             * The JSON key salesTaxPerc maps here; the getter and setter use the shorter name
             * salesTaxPer.
             */
            @Expose
            @SerializedName("salesTaxPerc")
            private Double salesTaxPer;

            @Expose
            @SerializedName("transactionFee")
            private Double transactionFee;

            /**
             * Read from isTimeBasedPrice; its companions timeBasedChargerType, timeBasedPrice and
             * timeBasedPriceUnit are separate keys, parsed whatever this flag holds.
             */
            @Expose
            @SerializedName("isTimeBasedPrice")
            private Boolean isTimeBasedPrice;

            @Expose
            @SerializedName("timeBasedChargerType")
            private String timeBasedChargerType;

            @Expose
            @SerializedName("timeBasedPrice")
            private Double timeBasedPrice;

            @Expose
            @SerializedName("timeBasedPriceUnit")
            private String timeBasedPriceUnit;

            @Expose
            @SerializedName("notify")
            private Boolean notify;

            /**
             * The connected-time group is renamed from its JSON keys: connectedTimeFlag,
             * connectedTimeUnits, connectedTimePrice and graceTime fill the four
             * connectedTimeBilling fields.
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

            @Expose
            @SerializedName("stationMode")
            private String stationMode;

            @Expose
            @SerializedName("privateAccess")
            private Boolean privateAccess;

            @Expose
            @SerializedName("publicAccess")
            private Boolean publicAccess;

            @Expose
            @SerializedName("fleetAccess")
            private Boolean fleetAccess;

            /**
             * Read from isTimeBasedDriverGroupPrice, a separate key from driverGroup below; its
             * accessors are getDriverGroupPrice and setDriverGroupPrice.
             */
            @Expose
            @SerializedName("isTimeBasedDriverGroupPrice")
            private Boolean isDriverGroupPrice;

            @Expose
            @SerializedName("driverGroup")
            private Boolean driverGroup;

            @Expose
            @SerializedName("timeBasedDriverGroupChargerType")
            private String timeBasedDriverGroupChargerType;

            /**
             * The driver-group price keys mirror the plain time-based ones: charger type, price
             * and unit, plus a standard price and unit, each parsed separately.
             */
            @Expose
            @SerializedName("timeBasedDriverGroupPrice")
            private Double timeBasedDriverGroupPrice;

            @Expose
            @SerializedName("timeBasedDriverGroupPriceUnit")
            private String timeBasedDriverGroupPriceUnit;

            @Expose
            @SerializedName("timeBasedStandardPrice")
            private Double timeBasedStandardPrice;

            @Expose
            @SerializedName("timeBasedStandardPriceUnit")
            private String timeBasedStandardPriceUnit;

            @Expose
            @SerializedName("timeBasedDriverGroupStandardPrice")
            private Double timeBasedDriverGroupStandardPrice;

            @Expose
            @SerializedName("timeBasedDriverGroupStandardPriceUnit")
            private String timeBasedDriverGroupStandardPriceUnit;

            /**
             * ports has no initializer, so this fallback empty list is what callers get whenever
             * the reply lacks ports.
             */
            public ArrayList<Station.Port> getPorts() {
                if (ports == null)
                    return new ArrayList<>();
                return ports;
            }

            public void setPorts(ArrayList<Station.Port> ports) {
                this.ports = ports;
            }

            public String getChargerType() {
                return chargerType;
            }

            public void setChargerType(String chargerType) {
                this.chargerType = chargerType;
            }

            public Double getCapacity() {
                return capacity;
            }

            public void setCapacity(Double capacity) {
                this.capacity = capacity;
            }

            public Double getSalesTaxPer() {
                return salesTaxPer;
            }

            public void setSalesTaxPer(Double salesTaxPer) {
                this.salesTaxPer = salesTaxPer;
            }

            public Double getTransactionFee() {
                return transactionFee;
            }

            public void setTransactionFee(Double transactionFee) {
                this.transactionFee = transactionFee;
            }

            public Boolean getIsTimeBasedPrice() {
                return isTimeBasedPrice;
            }

            /**
             * The Boolean parameter is named timeBasedPrice and shadows the Double field of that
             * name, so the unqualified assignment stores the parameter into isTimeBasedPrice and
             * leaves the Double price unchanged.
             */
            public void setIsTimeBasedPrice(Boolean timeBasedPrice) {
                isTimeBasedPrice = timeBasedPrice;
            }

            public String getTimeBasedChargerType() {
                return timeBasedChargerType;
            }

            public void setTimeBasedChargerType(String timeBasedChargerType) {
                this.timeBasedChargerType = timeBasedChargerType;
            }

            public Double getTimeBasedPrice() {
                return timeBasedPrice;
            }

            public void setTimeBasedPrice(Double timeBasedPrice) {
                this.timeBasedPrice = timeBasedPrice;
            }

            public String getTimeBasedPriceUnit() {
                return timeBasedPriceUnit;
            }

            public void setTimeBasedPriceUnit(String timeBasedPriceUnit) {
                this.timeBasedPriceUnit = timeBasedPriceUnit;
            }

            /**
             * A missing notify reads as false, making it the one Boolean getter in Data whose
             * result can be unboxed without a null check.
             */
            public Boolean getNotify() {
                if (notify == null)
                    return false;
                return notify;
            }

            public void setNotify(Boolean notify) {
                this.notify = notify;
            }

            public Boolean getConnectedTimeBilling() {
                return connectedTimeBilling;
            }

            public void setConnectedTimeBilling(Boolean connectedTimeBilling) {
                this.connectedTimeBilling = connectedTimeBilling;
            }

            public String getConnectedTimeBillingUnit() {
                return connectedTimeBillingUnit;
            }

            public void setConnectedTimeBillingUnit(String connectedTimeBillingUnit) {
                this.connectedTimeBillingUnit = connectedTimeBillingUnit;
            }

            public Double getConnectedTimeBillingPrice() {
                return connectedTimeBillingPrice;
            }

            public void setConnectedTimeBillingPrice(Double connectedTimeBillingPrice) {
                this.connectedTimeBillingPrice = connectedTimeBillingPrice;
            }

            public Double getConnectedTimeBillingGraceTime() {
                return connectedTimeBillingGraceTime;
            }

            public void setConnectedTimeBillingGraceTime(Double connectedTimeBillingGraceTime) {
                this.connectedTimeBillingGraceTime = connectedTimeBillingGraceTime;
            }

            public String getStationMode() {
                return stationMode;
            }

            public void setStationMode(String stationMode) {
                this.stationMode = stationMode;
            }

            /**
             * privateAccess, publicAccess and fleetAccess are each parsed on their own key, and
             * each getter returns null when its key is absent.
             */
            public Boolean getPrivateAccess() {
                return privateAccess;
            }

            public void setPrivateAccess(Boolean privateAccess) {
                this.privateAccess = privateAccess;
            }

            public Boolean getPublicAccess() {
                return publicAccess;
            }

            public void setPublicAccess(Boolean publicAccess) {
                this.publicAccess = publicAccess;
            }

            public Boolean getFleetAccess() {
                return fleetAccess;
            }

            public void setFleetAccess(Boolean fleetAccess) {
                this.fleetAccess = fleetAccess;
            }

            public Boolean getDriverGroupPrice() {
                return isDriverGroupPrice;
            }

            public void setDriverGroupPrice(Boolean driverGroupPrice) {
                isDriverGroupPrice = driverGroupPrice;
            }

            public Boolean getDriverGroup() {
                return driverGroup;
            }

            public void setDriverGroup(Boolean driverGroup) {
                this.driverGroup = driverGroup;
            }

            public String getTimeBasedDriverGroupChargerType() {
                return timeBasedDriverGroupChargerType;
            }

            public void setTimeBasedDriverGroupChargerType(String timeBasedDriverGroupChargerType) {
                this.timeBasedDriverGroupChargerType = timeBasedDriverGroupChargerType;
            }

            public Double getTimeBasedDriverGroupPrice() {
                return timeBasedDriverGroupPrice;
            }

            public void setTimeBasedDriverGroupPrice(Double timeBasedDriverGroupPrice) {
                this.timeBasedDriverGroupPrice = timeBasedDriverGroupPrice;
            }

            public String getTimeBasedDriverGroupPriceUnit() {
                return timeBasedDriverGroupPriceUnit;
            }

            public void setTimeBasedDriverGroupPriceUnit(String timeBasedDriverGroupPriceUnit) {
                this.timeBasedDriverGroupPriceUnit = timeBasedDriverGroupPriceUnit;
            }

            public Double getTimeBasedStandardPrice() {
                return timeBasedStandardPrice;
            }

            public void setTimeBasedStandardPrice(Double timeBasedStandardPrice) {
                this.timeBasedStandardPrice = timeBasedStandardPrice;
            }

            public String getTimeBasedStandardPriceUnit() {
                return timeBasedStandardPriceUnit;
            }

            public void setTimeBasedStandardPriceUnit(String timeBasedStandardPriceUnit) {
                this.timeBasedStandardPriceUnit = timeBasedStandardPriceUnit;
            }

            public Double getTimeBasedDriverGroupStandardPrice() {
                return timeBasedDriverGroupStandardPrice;
            }

            public void setTimeBasedDriverGroupStandardPrice(Double timeBasedDriverGroupStandardPrice) {
                this.timeBasedDriverGroupStandardPrice = timeBasedDriverGroupStandardPrice;
            }

            public String getTimeBasedDriverGroupStandardPriceUnit() {
                return timeBasedDriverGroupStandardPriceUnit;
            }

            public void setTimeBasedDriverGroupStandardPriceUnit(String timeBasedDriverGroupStandardPriceUnit) {
                this.timeBasedDriverGroupStandardPriceUnit = timeBasedDriverGroupStandardPriceUnit;
            }
        }
    }

    /**
     * Reply whose data holds one Station; getStation falls back to a new Station, not stored, when
     * data is missing.
     */
    public class StationData {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private Station station;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Station getStation() {
            if (station == null)
                return new Station();
            return station;
        }

        public void setStation(Station station) {
            this.station = station;
        }

    }

    /**
     * Reply whose data array of SiteToStation fills siteList; unlike Sites the field has no
     * initializer, so it stays null until parsed or set, and only getSiteList supplies an empty
     * list.
     */
    public class SearchResult {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private ArrayList<SiteToStation> siteList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<SiteToStation> getSiteList() {
            if (siteList == null)
                return new ArrayList<>();
            return siteList;
        }

        public void setSiteList(ArrayList<SiteToStation> siteList) {
            this.siteList = siteList;
        }
    }

    /**
     * Reply whose data array fills a list of SitePort, with the same null-to-empty-list getter as
     * SearchResult.
     */
    public class PortList {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private ArrayList<SitePort> sitePortList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<SitePort> getSitePortList() {
            if (sitePortList == null)
                return new ArrayList<>();
            return sitePortList;
        }

        public void setSitePortList(ArrayList<SitePort> sitePortList) {
            this.sitePortList = sitePortList;
        }
    }

    /**
     * Reply whose data is an array of objects that each carry only an id.
     */
    public class StationID {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private ArrayList<StationID.Data> data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<StationID.Data> getData() {
            if (data == null)
                return new ArrayList<>();
            return data;
        }

        public void setData(ArrayList<StationID.Data> data) {
            this.data = data;
        }

        /**
         * The JSON key id fills stationId; getStationId returns 0L when it is missing, so a caller
         * cannot tell a missing id from an id of 0.
         */
        public class Data {
            @Expose
            @SerializedName("id")
            private Long stationId;

            public Long getStationId() {
                if (stationId == null)
                    return 0L;
                return stationId;
            }

            public void setStationId(Long stationId) {
                this.stationId = stationId;
            }
        }
    }

    /**
     * Static, unlike the other replies, so it and its Item can be created with new
     * SiteResponse.StationName() without any SiteResponse instance.
     */
    public static class StationName {
        @Expose
        @SerializedName("status_code")
        private int status;

        @Expose
        @SerializedName("status_message")
        private String message;

        @Expose
        @SerializedName("data")
        private ArrayList<Item> items;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ArrayList<Item> getItems() {
            if (items == null)
                return new ArrayList<>();
            return items;
        }

        public void setItems(ArrayList<Item> items) {
            this.items = items;
        }

        /**
         * Pairs a referNo with a stationName, one Item per element of the data array.
         */
        public static class Item {
            @Expose
            @SerializedName("referNo")
            private String referNo;

            @Expose
            @SerializedName("stationName")
            private String stationName;

            /**
             * Starts both strings as empty rather than null, so an Item built here reads as empty
             * before any setter runs.
             */
            public Item() {
                referNo = "";
                stationName = "";
            }

            /**
             * Copies both strings from item, turning null into an empty string; item itself must
             * not be null, since its fields are read directly. Strings are immutable, so the copy
             * shares no changeable state with item.
             */
            public Item(Item item) {
                this.referNo = item.referNo == null ? "" : item.referNo;
                this.stationName = item.stationName == null ? "" : item.stationName;
            }

            /**
             * The setters accept null, so the getters keep their own null checks even though both
             * constructors avoid null.
             */
            public String getReferNo() {
                if (referNo == null)
                    return "";
                return referNo;
            }

            public void setReferNo(String referNo) {
                this.referNo = referNo;
            }

            public String getStationName() {
                if (stationName == null)
                    return "";
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }
        }
    }
}
