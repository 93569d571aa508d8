/*
 * Describes a dynamic pricing profile as a tree that Gson maps from JSON: the profile holds
 * months, each month holds days, and each day holds time-slot prices with start and end times,
 * price, unit, standard price and charger type. Each level has a default constructor with empty
 * values and a copy constructor that replaces nulls with defaults, so parsed data with missing
 * keys can be normalised level by level. Price also carries a timestamp used for ordering and an
 * itemWidth, and neither is part of the JSON. PriceList sorts prices into separate AC and DC lists
 * with flags, using its own unannotated Price type built from the exposed one.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicProfile {


    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * Stored as name but keyed "profileName" in JSON.
     */
    @Expose
    @SerializedName("profileName")
    private String name;
    @Expose
    @SerializedName("standardPriceUnit")
    private String standardPriceUnit;
    @Expose
    @SerializedName("standardPrice")
    private Double standardPrice;
    /**
     * Keyed "month" in JSON even though it holds the whole list of months.
     */
    @Expose
    @SerializedName("month")
    private ArrayList<Month> monthList;

    public DynamicProfile() {
        this.id = 0L;
        this.name = "";
        this.standardPriceUnit = "";
        this.standardPrice = 0.0;
        this.monthList = new ArrayList<>();
    }

    /**
     * Replaces null scalars with defaults, but monthList is taken by reference, not copied. The
     * new profile and dynamicProfile therefore share the same list and its Month objects; only a
     * null list is replaced by a fresh empty one.
     */
    public DynamicProfile(DynamicProfile dynamicProfile) {
        this.id = dynamicProfile.id == null ? 0 : dynamicProfile.id;
        this.name = dynamicProfile.name == null ? "" : dynamicProfile.name;
        this.standardPriceUnit = dynamicProfile.standardPriceUnit == null ? "" : dynamicProfile.standardPriceUnit;
        this.standardPrice = dynamicProfile.standardPrice == null ? 0.0 : dynamicProfile.standardPrice;
        this.monthList = dynamicProfile.monthList == null ? new ArrayList<>() : dynamicProfile.monthList;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the live list, so adding or removing months through it changes this profile
     * directly.
     */
    public ArrayList<Month> getMonthList() {
        return monthList;
    }

    public String getName() {
        return name;
    }

    public Double getStandardPrice() {
        return standardPrice;
    }

    public String getStandardPriceUnit() {
        return standardPriceUnit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMonthList(ArrayList<Month> monthList) {
        this.monthList = monthList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setStandardPriceUnit(String standardPriceUnit) {
        this.standardPriceUnit = standardPriceUnit;
    }

    /**
     * One month of the profile, keyed by "monthId" and "month", holding its days under the JSON
     * key "day".
     */
    public static class Month {
        @Expose
        @SerializedName("monthId")
        private Integer id;
        @Expose
        @SerializedName("month")
        private String name;
        @Expose
        @SerializedName("day")
        private ArrayList<Day> dayList;

        public Month() {
            this.id = 0;
            this.name = "";
            this.dayList = new ArrayList<>();
        }

        /**
         * Like the profile's copy constructor, this shares month's dayList reference rather than
         * copying it; only a null list becomes a new empty one.
         */
        public Month(Month month) {
            this.id = month.id == null ? 0 : month.id;
            this.name = month.name == null ? "" : month.name;
            this.dayList = month.dayList == null ? new ArrayList<>() : month.dayList;

        }

        /**
         * Returns the live list, so edits to it change this month's days directly.
         */
        public ArrayList<Day> getDayList() {
            return dayList;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setDayList(ArrayList<Day> dayList) {
            this.dayList = dayList;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One day within a month, keyed by "dayId" and "day", holding its time-slot prices under the
     * JSON key "prices".
     */
    public static class Day {
        @Expose
        @SerializedName("dayId")
        private Integer id;
        @Expose
        @SerializedName("day")
        private String name;
        @Expose
        @SerializedName("prices")
        private ArrayList<Price> priceList;

        public Day() {
            this.id = 0;
            this.name = "";
            this.priceList = new ArrayList<>();
        }

        /**
         * Builds an empty day with a known id, leaving name empty and priceList an empty list
         * ready for entries.
         */
        public Day(int id) {
            this.id = id;
            this.name = "";
            this.priceList = new ArrayList<>();
        }

        /**
         * Shares day's priceList reference instead of copying it; a null list becomes a new empty
         * one.
         */
        public Day(Day day) {
            this.id = day.id == null ? 0 : day.id;
            this.name = day.name == null ? "" : day.name;
            this.priceList = day.priceList == null ? new ArrayList<>() : day.priceList;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Price> getPriceList() {
            return priceList;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceList(ArrayList<Price> priceList) {
            this.priceList = priceList;
        }
    }

    /**
     * One priced time slot. Its natural ordering is by timestamp, so sorting a list of slots by
     * natural order arranges them by timestamp.
     */
    public static class Price implements Comparable<Price> {

        /**
         * Not exposed, so it is never read from or written to JSON. It stays 0 until setTimestamp
         * is called, and ordering by it means nothing until then.
         */
        private Long timestamp;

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
        @Expose
        @SerializedName("standardPrice")
        private Double standardPrice;
        @Expose
        @SerializedName("standardPriceUnit")
        private String standardPriceUnit;
        @Expose
        @SerializedName("chargerType")
        private String chargerType;


        /**
         * Not exposed to JSON. The constructors set it to 0 and only setItemWidth changes it.
         */
        private float itemWidth;

        public Price() {
            this.timestamp = 0L;

            this.startTime = "";
            this.endTime = "";
            this.price = 0.0;
            this.priceUnit = "";
            this.standardPrice = 0.0;
            this.standardPriceUnit = "";
            this.chargerType = "";

            this.timestamp = timestamp;
            this.itemWidth = 0;
        }

        /**
         * Copies every field including timestamp, replacing nulls with defaults. itemWidth always
         * restarts at 0 instead of following price.
         */
        public Price(Price price) {
            this.timestamp = 0L;

            this.startTime = price.startTime == null ? "" : price.startTime;
            this.endTime = price.endTime == null ? "" : price.endTime;
            this.price = price.price == null ? 0.0 : price.price;
            this.priceUnit = price.priceUnit == null ? "" : price.priceUnit;
            this.standardPrice = price.standardPrice == null ? 0.0 : price.standardPrice;
            this.standardPriceUnit = price.standardPriceUnit == null ? "" : price.standardPriceUnit;
            this.chargerType = price.chargerType == null ? "" : price.chargerType;

            this.timestamp = price.timestamp == null ? 0L : price.timestamp;
            this.itemWidth = 0;
        }

        /**
         * Compares the Long timestamps, so a slot with timestamp 100 sorts before one with 250.
         * Both timestamps must be non-null, since a null set through setTimestamp throws
         * NullPointerException here.
         */
        @Override
        public int compareTo(Price price) {

            return getTimestamp().compareTo(price.getTimestamp());
        }

        public String getChargerType() {
            return chargerType;
        }

        public String getEndTime() {
            return endTime;
        }

        public float getItemWidth() {
            return itemWidth;
        }

        public Double getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public Double getStandardPrice() {
            return standardPrice;
        }

        public String getStandardPriceUnit() {
            return standardPriceUnit;
        }

        public String getStartTime() {
            return startTime;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setChargerType(String chargerType) {
            this.chargerType = chargerType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setStandardPrice(Double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public void setStandardPriceUnit(String standardPriceUnit) {
            this.standardPriceUnit = standardPriceUnit;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }


    }

    /**
     * Holds AC and DC price lists, each starting empty, and two flags, each starting false. The
     * flags do not depend on the lists' contents; only setAc and setDc change them.
     */
    public static class PriceList {
        private ArrayList<Price> priceListAC;
        private ArrayList<Price> priceListDC;
        private boolean ac, dc;

        public PriceList() {
            priceListAC = new ArrayList<>();
            priceListDC = new ArrayList<>();
            ac = false;
            dc = false;
        }

        public ArrayList<Price> getPriceListAC() {
            return priceListAC;
        }

        public ArrayList<Price> getPriceListDC() {
            return priceListDC;
        }

        public boolean isAc() {
            return ac;
        }

        public boolean isDc() {
            return dc;
        }

        public void setAc(boolean ac) {
            this.ac = ac;
        }

        public void setDc(boolean dc) {
            this.dc = dc;
        }

        /**
         * Stores the given list itself, so later changes the caller makes to that list show
         * through getPriceListAC; setPriceListDC behaves the same way.
         */
        public void setPriceListAC(ArrayList<Price> priceListAC) {
            this.priceListAC = priceListAC;
        }

        public void setPriceListDC(ArrayList<Price> priceListDC) {
            this.priceListDC = priceListDC;
        }

        /**
         * Unannotated counterpart of DynamicProfile.Price with the same fields. It does not
         * implement Comparable, so lists of it have no natural order to sort by.
         */
        public static class Price {
            private Long timestamp;

            private String startTime;
            private String endTime;
            private Double price;
            private String priceUnit;
            private Double standardPrice;
            private String standardPriceUnit;
            private String chargerType;


            private float itemWidth;

            public Price() {
                this.timestamp = 0L;

                this.startTime = "";
                this.endTime = "";
                this.price = 0.0;
                this.priceUnit = "";
                this.standardPrice = 0.0;
                this.standardPriceUnit = "";
                this.chargerType = "";

                this.timestamp = timestamp;
                this.itemWidth = 0;
            }

            /**
             * Converts an exposed Price by reading its private fields directly, which the shared
             * enclosing class allows. Nulls become defaults, the timestamp is kept and itemWidth
             * resets to 0.
             */
            public Price(DynamicProfile.Price price) {
                this.timestamp = 0L;

                this.startTime = price.startTime == null ? "" : price.startTime;
                this.endTime = price.endTime == null ? "" : price.endTime;
                this.price = price.price == null ? 0.0 : price.price;
                this.priceUnit = price.priceUnit == null ? "" : price.priceUnit;
                this.standardPrice = price.standardPrice == null ? 0.0 : price.standardPrice;
                this.standardPriceUnit = price.standardPriceUnit == null ? "" : price.standardPriceUnit;
                this.chargerType = price.chargerType == null ? "" : price.chargerType;

                this.timestamp = price.timestamp == null ? 0L : price.timestamp;
                this.itemWidth = 0;
            }

            public String getChargerType() {
                return chargerType;
            }

            public String getEndTime() {
                return endTime;
            }

            public float getItemWidth() {
                return itemWidth;
            }

            public Double getPrice() {
                return price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public Double getStandardPrice() {
                return standardPrice;
            }

            public String getStandardPriceUnit() {
                return standardPriceUnit;
            }

            public String getStartTime() {
                return startTime;
            }

            public Long getTimestamp() {
                return timestamp;
            }

            public void setChargerType(String chargerType) {
                this.chargerType = chargerType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setItemWidth(float itemWidth) {
                this.itemWidth = itemWidth;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public void setStandardPrice(Double standardPrice) {
                this.standardPrice = standardPrice;
            }

            public void setStandardPriceUnit(String standardPriceUnit) {
                this.standardPriceUnit = standardPriceUnit;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTimestamp(Long timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
