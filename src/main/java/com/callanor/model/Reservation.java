/*
 * A reservation as returned by the server: port, connector, id tag, end time, cancellation fee,
 * currency and station. The copy constructor replaces null fields with defaults. For currency it
 * falls back to AppConfig's code and symbol, while the no-arg constructor uses empty strings. Both
 * constructors give a non-null station. Getters return fields as stored, so a null set through a
 * setter comes back unchanged.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation {
    @Expose
    @SerializedName("reservationId")
    private Long reservationId;

    @Expose
    @SerializedName("portId")
    private Long portId;

    @Expose
    @SerializedName("portName")
    private String portName;

    @Expose
    @SerializedName("connectorType")
    private String connectorType;

    @Expose
    @SerializedName("connectorName")
    private String connectorName;

    @Expose
    @SerializedName("idTag")
    private String idTag;

    @Expose
    @SerializedName("endTime")
    private String endTime;

    @Expose
    @SerializedName("cancelReservationFee")
    private Double cancelReservationFee;

    /**
     * The JSON key "currencyType" is stored in currencyCode.
     */
    @Expose
    @SerializedName("currencyType")
    private String currencyCode;

    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;

    @Expose
    @SerializedName("station")
    private Station station;

    /**
     * Every field gets an empty or zero value and an empty Station.
     */
    public Reservation() {
        reservationId = 0L;
        portId = 0L;
        portName = "";
        connectorType = "";
        connectorName = "";
        idTag = "";
        endTime = "";
        cancelReservationFee = 0.00;
        currencyCode = "";
        currencySymbol = "";
        station = new Station();
    }

    public Reservation(Reservation reservation) {
        super();
        this.reservationId = reservation.reservationId == null ? 0L : reservation.reservationId;
        this.portId = reservation.portId == null ? 0L : reservation.portId;
        this.portName = reservation.portName == null ? "" : reservation.portName;
        this.connectorType = reservation.connectorType == null ? "" : reservation.connectorType;
        this.connectorName = reservation.connectorName == null ? "" : reservation.connectorName;
        this.idTag = reservation.idTag == null ? "" : reservation.idTag;
        this.endTime = reservation.endTime == null ? "" : reservation.endTime;
        this.cancelReservationFee = reservation.cancelReservationFee == null ? 0.0 : reservation.cancelReservationFee;
        // A reservation whose JSON had no currencyType takes AppConfig.CURRENCY_CODE, not "".
        this.currencyCode = reservation.currencyCode == null ? AppConfig.CURRENCY_CODE : reservation.currencyCode;
        this.currencySymbol = reservation.currencySymbol == null ? AppConfig.CURRENCY_SYMBOL : reservation.currencySymbol;
        // A present station is passed through Station's copy constructor, not assigned directly.
        this.station = reservation.station == null ? new Station() : new Station(reservation.station);
    }

    public Double getCancelReservationFee() {
        return cancelReservationFee;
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

    public String getEndTime() {
        return endTime;
    }

    public String getIdTag() {
        return idTag;
    }

    public Long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public Long getReservationId() {
        return reservationId;
    }

    public Station getStation() {
        return station;
    }

    public void setCancelReservationFee(Double cancelReservationFee) {
        this.cancelReservationFee = cancelReservationFee;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setStation(Station station) {
        this.station = station;
    }

}
