/*
 * Describes one port of a station as a single Gson-mapped object, flattening station details (id,
 * reference, name, type, mode, status, currency, reservation terms) and port details (port and
 * connector ids, connector and charger types, capacity, status, active transaction, waiting count)
 * together. The no-arg constructor and the copy constructor both produce non-null values at
 * creation, using the same defaults: 0 for numbers, "" for text and false for flags. Setters can
 * later store null again, which the copy constructor clears.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SitePort {
    @Expose
    @SerializedName("stationId")
    private Long stationId;

    @Expose
    @SerializedName("referNo")
    private String referNo;

    @Expose
    @SerializedName("stationName")
    private String stationName;

    @Expose
    @SerializedName("stationType")
    private String stationType;

    @Expose
    @SerializedName("evseType")
    private String evseType;

    @Expose
    @SerializedName("stationMode")
    private String stationMode;

    @Expose
    @SerializedName("stationStatus")
    private String stationStatus;

    /**
     * The JSON key is currencyType but the field and its accessors use currencyCode, so renaming
     * either side changes what Gson reads.
     */
    @Expose
    @SerializedName("currencyType")
    private String currencyCode;

    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * Whether the station takes reservations; reservationFee is a separate field and is not zeroed
     * when this is false.
     */
    @Expose
    @SerializedName("reservation")
    private Boolean reservation;

    @Expose
    @SerializedName("reservationFee")
    private Double reservationFee;

    @Expose
    @SerializedName("portId")
    private Long portId;

    @Expose
    @SerializedName("connectorId")
    private Long connectorId;

    @Expose
    @SerializedName("connectorName")
    private String connectorName;

    @Expose
    @SerializedName("connectorType")
    private String connectorType;

    @Expose
    @SerializedName("chargerType")
    private String chargerType;

    @Expose
    @SerializedName("capacity")
    private Double capacity;

    @Expose
    @SerializedName("portStatus")
    private String portStatus;

    @Expose
    @SerializedName("activeTransactionFlag")
    private Boolean activeTransactionFlag;

    /**
     * Filled from the JSON key notifyMeCount; the Java side calls it waitListCount.
     */
    @Expose
    @SerializedName("notifyMeCount")
    private Integer waitListCount;

    /**
     * Gson uses this no-arg constructor when deserialising, so any key missing from the JSON keeps
     * the default set here instead of becoming null.
     */
    public SitePort() {
        this.stationId = 0L;
        this.referNo = "";
        this.stationName = "";
        this.stationType = "";
        this.evseType = "";
        this.stationMode = "";
        this.stationStatus = "";
        this.currencyCode = "";
        this.currencySymbol = "";
        this.reservation = false;
        this.reservationFee = 0d;
        this.portId = 0L;
        this.connectorId = 0L;
        this.connectorName = "";
        this.connectorType = "";
        this.chargerType = "";
        this.capacity = 0d;
        this.portStatus = "";
        this.activeTransactionFlag = false;
        this.waitListCount = 0;
    }

    /**
     * Copies every field from port, replacing each null with the no-arg default; e.g. a port with
     * reservationFee null and portStatus "X" gives a copy with reservationFee 0.0 and portStatus
     * "X".
     */
    public SitePort(SitePort port) {
        // The int literal 0 is widened to long here and to double for the two Double fields, then
        // boxed, so the types match the fields.
        this.stationId = port.stationId == null ? 0 : port.stationId;
        this.referNo = port.referNo == null ? "" : port.referNo;
        this.stationName = port.stationName == null ? "" : port.stationName;
        this.stationType = port.stationType == null ? "" : port.stationType;
        this.evseType = port.evseType == null ? "" : port.evseType;
        this.stationMode = port.stationMode == null ? "" : port.stationMode;
        this.stationStatus = port.stationStatus == null ? "" : port.stationStatus;
        this.currencyCode = port.currencyCode == null ? "" : port.currencyCode;
        this.currencySymbol = port.currencySymbol == null ? "" : port.currencySymbol;
        // Mixing false with a Boolean unboxes the source only when it is non-null, so no
        // NullPointerException arises.
        this.reservation = port.reservation == null ? false : port.reservation;
        this.reservationFee = port.reservationFee == null ? 0 : port.reservationFee;
        this.portId = port.portId == null ? 0 : port.portId;
        this.connectorId = port.connectorId == null ? 0 : port.connectorId;
        this.connectorName = port.connectorName == null ? "" : port.connectorName;
        this.connectorType = port.connectorType == null ? "" : port.connectorType;
        this.chargerType = port.chargerType == null ? "" : port.chargerType;
        this.capacity = port.capacity == null ? 0 : port.capacity;
        this.portStatus = port.portStatus == null ? "" : port.portStatus;
        this.activeTransactionFlag = port.activeTransactionFlag == null ? false : port.activeTransactionFlag;
        this.waitListCount = port.waitListCount == null ? 0 : port.waitListCount;
    }

    /**
     * Getters return the stored box directly; after a setter has stored null, unboxing the result,
     * e.g. in an if on a Boolean getter, throws NullPointerException.
     */
    public Boolean getActiveTransactionFlag() {
        return activeTransactionFlag;
    }

    public Double getCapacity() {
        return capacity;
    }

    public String getChargerType() {
        return chargerType;
    }

    public Long getConnectorId() {
        return connectorId;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public String getConnectorType() {
        return connectorType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getEvseType() {
        return evseType;
    }

    /**
     * Both constructors give 0L rather than null when no id is known, so code testing for an unset
     * id on such objects must compare against 0.
     */
    public Long getPortId() {
        return portId;
    }

    public String getPortStatus() {
        return portStatus;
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

    public Long getStationId() {
        return stationId;
    }

    public String getStationMode() {
        return stationMode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationStatus() {
        return stationStatus;
    }

    public String getStationType() {
        return stationType;
    }

    public Integer getWaitListCount() {
        return waitListCount;
    }

    /**
     * Setters store the argument unchanged, null included, with no validation of ranges or allowed
     * status strings.
     */
    public void setActiveTransactionFlag(Boolean activeTransactionFlag) {
        this.activeTransactionFlag = activeTransactionFlag;
    }

    public void setCapacity(Double capacity) {
        this.capacity = capacity;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public void setConnectorId(Long connectorId) {
        this.connectorId = connectorId;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setEvseType(String evseType) {
        this.evseType = evseType;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortStatus(String portStatus) {
        this.portStatus = portStatus;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setReservation(Boolean reservation) {
        this.reservation = reservation;
    }

    /**
     * No sign or range check: a negative fee or capacity is stored as given.
     */
    public void setReservationFee(Double reservationFee) {
        this.reservationFee = reservationFee;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public void setStationMode(String stationMode) {
        this.stationMode = stationMode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationStatus(String stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    /**
     * Replaces the count wholesale; nothing here increments it, so callers supply the new total.
     */
    public void setWaitListCount(Integer waitListCount) {
        this.waitListCount = waitListCount;
    }
}
