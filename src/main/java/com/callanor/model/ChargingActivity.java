/*
 * Models charging-session data mapped to JSON through Gson annotations; the outer class only
 * groups three static nested types. Item describes one session record with station and connector
 * details, prices, fees, taxes, rewards, currency, feedback and a list of SessionPrice breakdown
 * entries, while Graph carries a caption with spent and kWh figures. Each nested class has a
 * no-argument constructor that fills every field with "", zero, false or a new empty object, and a
 * copy constructor that takes another instance's values but replaces nulls with those same
 * defaults. Item.getChargingCost picks between two stored costs by the combination-pricing flag,
 * and SessionPrice orders itself by id.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Declares no fields or methods of its own; the nested classes are static, so callers build them
 * directly without an instance of this outer class.
 */
public class ChargingActivity {

    /**
     * One priced segment of a session, taken from the sessionPricing array of an Item; implements
     * Comparable so a list of segments can be ordered by id.
     */
    public static class SessionPrice implements Comparable<SessionPrice> {
        @SerializedName("id")
        @Expose
        private Long id;
        /**
         * The JSON key is dynamicProfileName while the Java field is profileName; the field can be
         * renamed freely, but the SerializedName value must keep matching the payload or the value
         * stays at its default.
         */
        @SerializedName("dynamicProfileName")
        @Expose
        private String profileName;
        /**
         * The price-window bounds are kept as raw strings; nothing in this class parses or checks
         * their format.
         */
        @SerializedName("portPriceStart")
        @Expose
        private String portPriceStart;
        @SerializedName("portPriceEnd")
        @Expose
        private String portPriceEnd;
        /**
         * Read from startTimeStamp and endTimeStamp but stored as plain text, so any date handling
         * happens where these values are read.
         */
        @SerializedName("startTimeStamp")
        @Expose
        private String startTime;
        @SerializedName("endTimeStamp")
        @Expose
        private String endTime;
        /**
         * The numeric price and its unit are separate fields; no unit conversion is done here, so
         * the number only has meaning together with portPriceUnit.
         */
        @SerializedName("portPrice")
        @Expose
        private Double portPrice;
        @SerializedName("portPriceUnit")
        @Expose
        private String portPriceUnit;
        /**
         * Filled from sessionDurationInMin, so the key puts this value in minutes.
         */
        @SerializedName("sessionDurationInMin")
        @Expose
        private Double duration;
        /**
         * Mapped from totalKwUsed, and the following cost from totalEnergyCost; the Java names
         * differ from the JSON keys.
         */
        @SerializedName("totalKwUsed")
        @Expose
        private Double energyDelivered;
        @SerializedName("totalEnergyCost")
        @Expose
        private Double energyCost;

        /**
         * Gives every field a non-null value so getters on a fresh object return "" or 0 rather
         * than null; when Gson uses this constructor, keys missing from the JSON keep these
         * defaults, e.g. a payload of only {"id":5} leaves profileName "" and portPrice 0.0.
         */
        public SessionPrice() {
            this.id = 0L;
            this.profileName = "";
            this.portPriceStart = "";
            this.portPriceEnd = "";
            this.startTime = "";
            this.endTime = "";
            this.portPrice = 0.0;
            this.portPriceUnit = "";
            this.duration = 0.0;
            this.energyDelivered = 0.0;
            this.energyCost = 0.0;
        }

        /**
         * Copies each field from the source, substituting the same defaults as the no-argument
         * constructor for nulls; the source itself must be non-null because its fields are read
         * directly. Strings and boxed numbers are immutable, so sharing them with the source is
         * harmless.
         */
        public SessionPrice(SessionPrice sessionPrice) {
            this.id = sessionPrice.id == null ? 0L : sessionPrice.id;
            this.profileName = sessionPrice.profileName == null ? "" : sessionPrice.profileName;
            this.portPriceStart = sessionPrice.portPriceStart == null ? "" : sessionPrice.portPriceStart;
            this.portPriceEnd = sessionPrice.portPriceEnd == null ? "" : sessionPrice.portPriceEnd;
            this.startTime = sessionPrice.startTime == null ? "" : sessionPrice.startTime;
            this.endTime = sessionPrice.endTime == null ? "" : sessionPrice.endTime;
            this.portPrice = sessionPrice.portPrice == null ? 0.0 : sessionPrice.portPrice;
            this.portPriceUnit = sessionPrice.portPriceUnit == null ? "" : sessionPrice.portPriceUnit;
            this.duration = sessionPrice.duration == null ? 0.0 : sessionPrice.duration;
            this.energyDelivered = sessionPrice.energyDelivered == null ? 0.0 : sessionPrice.energyDelivered;
            this.energyCost = sessionPrice.energyCost == null ? 0.0 : sessionPrice.energyCost;
        }

        /**
         * Orders segments ascending by id, so ids 3 and 7 give a negative result and sort 3 first.
         */
        @Override
        public int compareTo(SessionPrice sessionPrice) {
            // Unboxing this object's id throws NullPointerException if it is null, and
            // Long.compareTo throws the same if the other segment's id is null; both constructors
            // avoid that, but setId(null) or a JSON null does not.
            return new Long(this.getId()).compareTo(sessionPrice.getId());
        }

        public Double getDuration() {
            return duration;
        }

        public String getEndTime() {
            return endTime;
        }

        public Double getEnergyCost() {
            return energyCost;
        }

        public Double getEnergyDelivered() {
            return energyDelivered;
        }

        public Long getId() {
            return id;
        }

        public Double getPortPrice() {
            return portPrice;
        }

        public String getPortPriceEnd() {
            return portPriceEnd;
        }

        public String getPortPriceStart() {
            return portPriceStart;
        }

        public String getPortPriceUnit() {
            return portPriceUnit;
        }

        public String getProfileName() {
            return profileName;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Setters store whatever they receive, null included; only the copy constructor turns
         * nulls back into defaults.
         */
        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEnergyCost(Double energyCost) {
            this.energyCost = energyCost;
        }

        public void setEnergyDelivered(Double energyDelivered) {
            this.energyDelivered = energyDelivered;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setPortPrice(Double portPrice) {
            this.portPrice = portPrice;
        }

        public void setPortPriceEnd(String portPriceEnd) {
            this.portPriceEnd = portPriceEnd;
        }

        public void setPortPriceStart(String portPriceStart) {
            this.portPriceStart = portPriceStart;
        }

        public void setPortPriceUnit(String portPriceUnit) {
            this.portPriceUnit = portPriceUnit;
        }

        public void setProfileName(String profileName) {
            this.profileName = profileName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Chart entry pairing a caption with two values; unlike the other classes it uses Float rather
     * than Double for its numbers.
     */
    public static class Graph {
        @SerializedName("caption")
        @Expose
        private String caption;
        /**
         * Both figures are boxed Floats read straight from the spent and kWhUsed keys with no
         * scaling.
         */
        @SerializedName("spent")
        @Expose
        private Float spent;
        @SerializedName("kWhUsed")
        @Expose
        private Float kWhUsed;

        /**
         * Defaults avoid nulls: an empty caption and zero for both values.
         */
        public Graph() {
            this.caption = "";
            this.spent = 0f;
            this.kWhUsed = 0f;
        }

        /**
         * Null fields in the source become "" or 0f in the copy; the source object must not be
         * null.
         */
        public Graph(Graph graph) {
            this.caption = graph.caption == null ? "" : graph.caption;
            this.spent = graph.spent == null ? 0f : graph.spent;
            this.kWhUsed = graph.kWhUsed == null ? 0f : graph.kWhUsed;
        }

        public String getCaption() {
            return caption;
        }

        public Float getSpent() {
            return this.spent;
        }

        /**
         * The accessor keeps the field's lowercase k, so it is getkWhUsed rather than getKWhUsed;
         * code looking it up by name has to use this spelling.
         */
        public Float getkWhUsed() {
            return kWhUsed;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setSpent(Float spent) {
            this.spent = spent;
        }

        public void setkWhUsed(Float kWhUsed) {
            this.kWhUsed = kWhUsed;
        }
    }
    
    /**
     * Full record of one charging session as received in JSON, including pricing inputs, computed
     * charges, taxes, totals and feedback, with a nested list of per-segment prices.
     */
    public static class Item {
        @SerializedName("referNo")
        @Expose
        private String referNo;
        @SerializedName("stationName")
        @Expose
        private String stationName;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("ownedBy")
        @Expose
        private String ownedBy;
        /**
         * displayName feeds portName and evseType feeds level; if the payload keys change, only
         * the SerializedName values need updating.
         */
        @SerializedName("displayName")
        @Expose
        private String portName;
        @SerializedName("evseType")
        @Expose
        private String level;
        @SerializedName("connectorType")
        @Expose
        private String connectorType;
        @SerializedName("connectorName")
        @Expose
        private String connectorName;
        @SerializedName("chargerType")
        @Expose
        private String chargerType;
        @SerializedName("stationMode")
        @Expose
        private String stationMode;
        /**
         * Both id and sessionId are strings here, unlike the Long id of SessionPrice.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("sessionId")
        @Expose
        private String sessionId;
        @SerializedName("transactionStatus")
        @Expose
        private String transactionStatus;
        /**
         * Energy and state-of-charge values are stored as received; nothing in this class checks
         * their range or that socEnd is not below socStart.
         */
        @SerializedName("kWhUsed")
        @Expose
        private Double kWhUsed;
        @SerializedName("startDate")
        @Expose
        private String startDate;
        @SerializedName("endDate")
        @Expose
        private String endDate;
        /**
         * Read from socStartVal and socEndVal.
         */
        @SerializedName("socStartVal")
        @Expose
        private Double socStart;
        @SerializedName("socEndVal")
        @Expose
        private Double socEnd;
        /**
         * Three separate time figures; this class keeps no relation between them, so duration is
         * not derived from chargeDuration plus idleTime.
         */
        @SerializedName("duration")
        @Expose
        private Double duration;
        @SerializedName("chargeDuration")
        @Expose
        private Double chargeDuration;
        @SerializedName("idleTime")
        @Expose
        private Double idleTime;
        /**
         * Primary rate from vendingPricePerUnit with its unit from vendingPriceUnit; the "2" pair
         * below holds a second rate and unit read from keys with the same names plus a 2 suffix.
         */
        @SerializedName("vendingPricePerUnit")
        @Expose
        private Double portPrice;
        @SerializedName("vendingPriceUnit")
        @Expose
        private String portPriceUnit;
        @SerializedName("vendingPricePerUnit2")
        @Expose
        private Double portPrice2;
        @SerializedName("vendingPriceUnit2")
        @Expose
        private String portPriceUnit2;
        /**
         * Read from combinationBilling; getChargingCost uses this flag to choose combinationCost
         * over cost.
         */
        @SerializedName("combinationBilling")
        @Expose
        private Boolean combinationPricing;
        @SerializedName("transactionFee")
        @Expose
        private Double transactionFee;
        /**
         * The two candidate charges; which one counts as the charging cost depends on
         * combinationPricing.
         */
        @SerializedName("cost")
        @Expose
        private Double cost;
        @SerializedName("combinationCost")
        @Expose
        private Double combinationCost;
        @SerializedName("idleFee")
        @Expose
        private Double idleFee;
        /**
         * Read from the postPrice key and exposed through getPostPrice and setPostPrice, so the
         * accessor names do not follow the field name.
         */
        @SerializedName("postPrice")
        @Expose
        private Boolean isPostPrice;
        @SerializedName("postPriceLimit")
        @Expose
        private Double postPriceLimit;
        /**
         * postPortPrice in the JSON fills postPortPricePerUnit here.
         */
        @SerializedName("postPortPrice")
        @Expose
        private Double postPortPricePerUnit;
        @SerializedName("postPortCost")
        @Expose
        private Double postPortCost;
        /**
         * Read from userProcessingFee despite the field name.
         */
        @SerializedName("userProcessingFee")
        @Expose
        private Double paymentIntentFee;
        /**
         * saleTaxPerc and saleTaxVal map to the percentage and amount; this class does not compute
         * one from the other.
         */
        @SerializedName("saleTaxPerc")
        @Expose
        private Double saleTaxPercentage;
        @SerializedName("saleTaxVal")
        @Expose
        private Double saleTax;
        /**
         * A GST object sits alongside the separate cgst, sgst and cess fields; both forms are read
         * from their own keys and nothing here keeps them in step.
         */
        @SerializedName("gst")
        @Expose
        private GST gst;
        @SerializedName("cgstPercentage")
        @Expose
        private Double cgstPercentage;
        @SerializedName("cgst")
        @Expose
        private Double cgst;
        @SerializedName("sgstPercentage")
        @Expose
        private Double sgstPercentage;
        @SerializedName("sgst")
        @Expose
        private Double sgst;
        @SerializedName("cessPercentage")
        @Expose
        private Double cessPercentage;
        @SerializedName("cess")
        @Expose
        private Double cess;
        /**
         * Taken as given from totalAmount; it is not summed from cost, fees and taxes in this
         * class.
         */
        @SerializedName("totalAmount")
        @Expose
        private Double totalAmount;
        @SerializedName("rewardType")
        @Expose
        private String rewardType;
        @SerializedName("rewardValue")
        @Expose
        private Double rewardValue;
        @SerializedName("currencyCode")
        @Expose
        private String currencyCode;
        @SerializedName("currencySymbol")
        @Expose
        private String currencySymbol;
        /**
         * Gson fills this from the sessionPricing array, building one SessionPrice per element.
         */
        @SerializedName("sessionPricing")
        @Expose
        private ArrayList<SessionPrice> costBreakups;
        /**
         * A Feedback object plus separate id, count and comment fields, each read from its own
         * key.
         */
        @SerializedName("feedback")
        @Expose
        private Feedback feedback;
        @SerializedName("feedbackId")
        @Expose
        private Long feedbackId;
        @SerializedName("feedbackCount")
        @Expose
        private Integer feedbackCount;
        @SerializedName("feedbackComment")
        @Expose
        private String feedbackComment;

        /**
         * Leaves no field null: strings become "", numbers zero, flags false, and the nested GST,
         * list and Feedback are new empty objects, so getChargingCost and list access work on a
         * fresh item.
         */
        public Item() {
            this.referNo = "";
            this.stationName = "";
            this.address = "";
            this.ownedBy = "";
            this.portName = "";
            this.level = "";
            this.connectorType = "";
            this.connectorName = "";
            this.chargerType = "";
            this.stationMode = "";
            this.id = "";
            this.sessionId = "";
            this.transactionStatus = "";
            this.kWhUsed = 0.0;
            this.startDate = "";
            this.endDate = "";
            this.socStart = 0.0;
            this.socEnd = 0.0;
            this.duration = 0.0;
            this.chargeDuration = 0.0;
            this.idleTime = 0.0;
            this.portPrice = 0.0;
            this.portPriceUnit = "";
            this.portPrice2 = 0.0;
            this.portPriceUnit2 = "";
            this.combinationPricing = false;
            this.transactionFee = 0.0;
            this.cost = 0.0;
            this.combinationCost = 0.0;
            this.idleFee = 0.0;
            this.isPostPrice = false;
            this.postPriceLimit = 0.0;
            this.postPortPricePerUnit = 0.0;
            this.postPortCost = 0.0;
            this.paymentIntentFee = 0.0;
            this.saleTaxPercentage = 0.0;
            this.saleTax = 0.0;
            this.gst = new GST();
            this.cgstPercentage = 0.0;
            this.cgst = 0.0;
            this.sgstPercentage = 0.0;
            this.sgst = 0.0;
            this.cessPercentage = 0.0;
            this.cess = 0.0;
            this.totalAmount = 0.0;
            this.rewardType = "";
            this.rewardValue = 0.0;
            this.currencyCode = "";
            this.currencySymbol = "";
            // A new empty list, so callers can iterate or add breakdown entries without a null
            // check.
            this.costBreakups = new ArrayList<>();
            this.feedback = new Feedback();
            this.feedbackId = 0L;
            this.feedbackCount = 0;
            this.feedbackComment = "";
        }

        /**
         * Builds an item from another non-null item, giving each null field the same default as
         * the no-argument constructor.
         */
        public Item(Item item) {
            this.referNo = item.referNo == null ? "" : item.referNo;
            this.stationName = item.stationName == null ? "" : item.stationName;
            this.address = item.address == null ? "" : item.address;
            this.ownedBy = item.ownedBy == null ? "" : item.ownedBy;
            this.portName = item.portName == null ? "" : item.portName;
            this.level = item.level == null ? "" : item.level;
            this.connectorType = item.connectorType == null ? "" : item.connectorType;
            this.connectorName = item.connectorName == null ? "" : item.connectorName;
            this.chargerType = item.chargerType == null ? "" : item.chargerType;
            this.stationMode = item.stationMode == null ? "" : item.stationMode;
            this.id = item.id == null ? "" : item.id;
            this.sessionId = item.sessionId == null ? "" : item.sessionId;
            this.transactionStatus = item.transactionStatus == null ? "" : item.transactionStatus;
            this.kWhUsed = item.kWhUsed == null ? 0.0 : item.kWhUsed;
            this.startDate = item.startDate == null ? "" : item.startDate;
            this.endDate = item.endDate == null ? "" : item.endDate;
            this.socStart = item.socStart == null ? 0.0 : item.socStart;
            this.socEnd = item.socEnd == null ? 0.0 : item.socEnd;
            this.duration = item.duration == null ? 0.0 : item.duration;
            this.chargeDuration = item.chargeDuration == null ? 0.0 : item.chargeDuration;
            this.idleTime = item.idleTime == null ? 0.0 : item.idleTime;
            this.portPrice = item.portPrice == null ? 0.0 : item.portPrice;
            this.portPriceUnit = item.portPriceUnit == null ? "" : item.portPriceUnit;
            this.portPrice2 = item.portPrice2 == null ? 0.0 : item.portPrice2;
            this.portPriceUnit2 = item.portPriceUnit2 == null ? "" : item.portPriceUnit2;
            // Null flags become false, which keeps the unboxing in getChargingCost from failing on
            // a copied item.
            this.combinationPricing = item.combinationPricing == null ? false : item.combinationPricing;
            this.transactionFee = item.transactionFee == null ? 0.0 : item.transactionFee;
            this.cost = item.cost == null ? 0.0 : item.cost;
            this.combinationCost = item.combinationCost == null ? 0.0 : item.combinationCost;
            this.idleFee = item.idleFee == null ? 0.0 : item.idleFee;
            this.isPostPrice = item.isPostPrice == null ? false : item.isPostPrice;
            this.postPriceLimit = item.postPriceLimit == null ? 0.0 : item.postPriceLimit;
            this.postPortPricePerUnit = item.postPortPricePerUnit == null ? 0.0 : item.postPortPricePerUnit;
            this.postPortCost = item.postPortCost == null ? 0.0 : item.postPortCost;
            this.paymentIntentFee = item.paymentIntentFee == null ? 0.0 : item.paymentIntentFee;
            this.saleTaxPercentage = item.saleTaxPercentage == null ? 0.0 : item.saleTaxPercentage;
            this.saleTax = item.saleTax == null ? 0.0 : item.saleTax;
            // The copy gets a new GST instance built from the source's, so the two items do not
            // hold the same GST reference.
            this.gst = item.gst == null ? new GST() : new GST(item.gst);
            this.cgstPercentage = item.cgstPercentage == null ? 0.0 : item.cgstPercentage;
            this.cgst = item.cgst == null ? 0.0 : item.cgst;
            this.sgstPercentage = item.sgstPercentage == null ? 0.0 : item.sgstPercentage;
            this.sgst = item.sgst == null ? 0.0 : item.sgst;
            this.cessPercentage = item.cessPercentage == null ? 0.0 : item.cessPercentage;
            this.cess = item.cess == null ? 0.0 : item.cess;
            this.totalAmount = item.totalAmount == null ? 0.0 : item.totalAmount;
            this.rewardType = item.rewardType == null ? "" : item.rewardType;
            this.rewardValue = item.rewardValue == null ? 0.0 : item.rewardValue;
            this.currencyCode = item.currencyCode == null ? "" : item.currencyCode;
            this.currencySymbol = item.currencySymbol == null ? "" : item.currencySymbol;
            // The list reference is shared rather than duplicated, so adding or removing breakdown
            // entries on either item shows up in both.
            this.costBreakups = item.costBreakups == null ? new ArrayList<>() : item.costBreakups;
            // As with GST, a new Feedback is built from the source's, so the copy holds its own
            // instance.
            this.feedback = item.feedback == null ? new Feedback() : new Feedback(item.feedback);
            this.feedbackId = item.feedbackId == null ? 0L : item.feedbackId;
            this.feedbackCount = item.feedbackCount == null ? 0 : item.feedbackCount;
            this.feedbackComment = item.feedbackComment == null ? "" : item.feedbackComment;
        }

        /**
         * Returns combinationCost when combination pricing is on, else cost; e.g. with
         * combinationPricing true, combinationCost 12.5 and cost 10.0 the result is 12.5, and with
         * the flag false it is 10.0.
         */
        public double getChargingCost() {
            // Unboxes the Boolean, and the return statements unbox the chosen Double, so a null in
            // either throws NullPointerException; the constructors never leave them null, but
            // setters and JSON nulls can.
            if(combinationPricing)
                return combinationCost;
            return cost;
        }

        public String getAddress() {
            return address;
        }

        public Double getCess() {
            return cess;
        }

        public Double getCessPercentage() {
            return cessPercentage;
        }

        public Double getCgst() {
            return cgst;
        }

        public Double getCgstPercentage() {
            return cgstPercentage;
        }

        public Double getChargeDuration() {
            return chargeDuration;
        }

        public String getChargerType() {
            return chargerType;
        }

        public Double getCombinationCost() {
            return combinationCost;
        }

        public Boolean getCombinationPricing() {
            return combinationPricing;
        }

        public String getConnectorName() {
            return connectorName;
        }

        public String getConnectorType() {
            return connectorType;
        }

        public Double getCost() {
            return cost;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this item and any copy
         * sharing the same list.
         */
        public ArrayList<SessionPrice> getCostBreakups() {
            return costBreakups;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public Double getDuration() {
            return duration;
        }

        public String getEndDate() {
            return endDate;
        }

        public Feedback getFeedback() {
            return feedback;
        }

        public String getFeedbackComment() {
            return feedbackComment;
        }

        public Integer getFeedbackCount() {
            return feedbackCount;
        }

        public Long getFeedbackId() {
            return feedbackId;
        }

        public GST getGst() {
            return gst;
        }

        public String getId() {
            return id;
        }

        public Double getIdleFee() {
            return idleFee;
        }

        public Double getIdleTime() {
            return idleTime;
        }

        public String getLevel() {
            return level;
        }

        public String getOwnedBy() {
            return ownedBy;
        }

        public Double getPaymentIntentFee() {
            return paymentIntentFee;
        }

        public String getPortName() {
            return portName;
        }

        public Double getPortPrice() {
            return portPrice;
        }

        public Double getPortPrice2() {
            return portPrice2;
        }

        public String getPortPriceUnit() {
            return portPriceUnit;
        }

        public String getPortPriceUnit2() {
            return portPriceUnit2;
        }

        public Double getPostPortCost() {
            return postPortCost;
        }

        public Double getPostPortPricePerUnit() {
            return postPortPricePerUnit;
        }

        /**
         * Reads the isPostPrice field; the Boolean may be null if set so through the setter.
         */
        public Boolean getPostPrice() {
            return isPostPrice;
        }

        public Double getPostPriceLimit() {
            return postPriceLimit;
        }

        public String getReferNo() {
            return referNo;
        }

        public String getRewardType() {
            return rewardType;
        }

        public Double getRewardValue() {
            return rewardValue;
        }

        public Double getSaleTax() {
            return saleTax;
        }

        public Double getSaleTaxPercentage() {
            return saleTaxPercentage;
        }

        public String getSessionId() {
            return sessionId;
        }

        public Double getSgst() {
            return sgst;
        }

        public Double getSgstPercentage() {
            return sgstPercentage;
        }

        public Double getSocEnd() {
            return socEnd;
        }

        public Double getSocStart() {
            return socStart;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStationMode() {
            return stationMode;
        }

        public String getStationName() {
            return stationName;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public Double getTransactionFee() {
            return transactionFee;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public Double getkWhUsed() {
            return kWhUsed;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCess(Double cess) {
            this.cess = cess;
        }

        public void setCessPercentage(Double cessPercentage) {
            this.cessPercentage = cessPercentage;
        }

        public void setCgst(Double cgst) {
            this.cgst = cgst;
        }

        public void setCgstPercentage(Double cgstPercentage) {
            this.cgstPercentage = cgstPercentage;
        }

        public void setChargeDuration(Double chargeDuration) {
            this.chargeDuration = chargeDuration;
        }

        public void setChargerType(String chargerType) {
            this.chargerType = chargerType;
        }

        public void setCombinationCost(Double combinationCost) {
            this.combinationCost = combinationCost;
        }

        public void setCombinationPricing(Boolean combinationPricing) {
            this.combinationPricing = combinationPricing;
        }

        public void setConnectorName(String connectorName) {
            this.connectorName = connectorName;
        }

        public void setConnectorType(String connectorType) {
            this.connectorType = connectorType;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        /**
         * Stores the given list as is, without copying, and accepts null.
         */
        public void setCostBreakups(ArrayList<SessionPrice> costBreakups) {
            this.costBreakups = costBreakups;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFeedback(Feedback feedback) {
            this.feedback = feedback;
        }

        public void setFeedbackComment(String feedbackComment) {
            this.feedbackComment = feedbackComment;
        }

        public void setFeedbackCount(Integer feedbackCount) {
            this.feedbackCount = feedbackCount;
        }

        public void setFeedbackId(Long feedbackId) {
            this.feedbackId = feedbackId;
        }

        public void setGst(GST gst) {
            this.gst = gst;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdleFee(Double idleFee) {
            this.idleFee = idleFee;
        }

        public void setIdleTime(Double idleTime) {
            this.idleTime = idleTime;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setOwnedBy(String ownedBy) {
            this.ownedBy = ownedBy;
        }

        public void setPaymentIntentFee(Double paymentIntentFee) {
            this.paymentIntentFee = paymentIntentFee;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }

        public void setPortPrice(Double portPrice) {
            this.portPrice = portPrice;
        }

        public void setPortPrice2(Double portPrice2) {
            this.portPrice2 = portPrice2;
        }

        public void setPortPriceUnit(String portPriceUnit) {
            this.portPriceUnit = portPriceUnit;
        }

        public void setPortPriceUnit2(String portPriceUnit2) {
            this.portPriceUnit2 = portPriceUnit2;
        }

        public void setPostPortCost(Double postPortCost) {
            this.postPortCost = postPortCost;
        }

        public void setPostPortPricePerUnit(Double postPortPricePerUnit) {
            this.postPortPricePerUnit = postPortPricePerUnit;
        }

        /**
         * Assigns the isPostPrice field; the parameter name differs from the field, so no this
         * qualifier is needed.
         */
        public void setPostPrice(Boolean postPrice) {
            isPostPrice = postPrice;
        }

        public void setPostPriceLimit(Double postPriceLimit) {
            this.postPriceLimit = postPriceLimit;
        }

        public void setReferNo(String referNo) {
            this.referNo = referNo;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public void setRewardValue(Double rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setSaleTax(Double saleTax) {
            this.saleTax = saleTax;
        }

        public void setSaleTaxPercentage(Double saleTaxPercentage) {
            this.saleTaxPercentage = saleTaxPercentage;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSgst(Double sgst) {
            this.sgst = sgst;
        }

        public void setSgstPercentage(Double sgstPercentage) {
            this.sgstPercentage = sgstPercentage;
        }

        public void setSocEnd(Double socEnd) {
            this.socEnd = socEnd;
        }

        public void setSocStart(Double socStart) {
            this.socStart = socStart;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStationMode(String stationMode) {
            this.stationMode = stationMode;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransactionFee(Double transactionFee) {
            this.transactionFee = transactionFee;
        }

        public void setTransactionStatus(String transactionStatus) {
            this.transactionStatus = transactionStatus;
        }

        /**
         * Like the other setters, accepts null; only the copy constructor would turn it back into
         * 0.0.
         */
        public void setkWhUsed(Double kWhUsed) {
            this.kWhUsed = kWhUsed;
        }
    }
}
