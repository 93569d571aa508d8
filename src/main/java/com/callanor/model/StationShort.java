/*
 * Carries one station's identity, site currency, access flags, fees, taxes and pricing settings as
 * a flat mutable object, filled by one of four constructors from different sources. The
 * no-argument constructor gives all 47 fields an empty string, zero or false. The Station
 * constructor copies every field, reading currency and access flags from the station's site. The
 * SiteToStation constructor copies identity and time-based pricing but zeroes fees and taxes. The
 * SitePort constructor sets only 13 fields and leaves the rest null, so callers cannot assume
 * non-null values unless they know which constructor built the instance.
 */
package com.callanor.model;

/**
 * Getters and setters are plain field access except getGST, which adds SGST and CGST; no setter
 * validates its argument.
 */
public class StationShort {

    /**
     * Set by every constructor; the no-argument one shares 0L with siteId through a chained
     * assignment.
     */
    private Long stationId;
    /**
     * Comes from station.getSiteId(), from the parent SiteToStation's own id, or from the explicit
     * argument, depending on which constructor runs.
     */
    private Long siteId;
    private String referNo;
    private String stationName;
    private String stationType;
    private String stationMode;
    private String stationStatus;
    private Double capacity;
    private String chargerType;
    private Double transactionFee;
    private Double cancelReservationFee;

    /**
     * reservation and reservationFee are the only fee-related fields the SitePort constructor
     * sets; transactionFee, cancelReservationFee and the other fees stay null there.
     */
    private Boolean reservation;
    private Double reservationFee;
    private Boolean notify;
    /**
     * currencySymbol and currencyCode come from the site (station.getSite()) or the parent
     * SiteToStation rather than the station itself, except in the SitePort constructor, which
     * reads them from the port object.
     */
    private String currencySymbol;
    private String currencyCode;
    /**
     * Holds the station's level, or the entry's evse type when built from a SiteToStation.
     */
    private String level;
    private Double paymentIntentFee;
    private Double payAsYouGoProcessingFee;
    private Double payAsYouGoPreAuthorizationAmount;
    private Double salesTaxPer;
    /**
     * SGST and CGST are summed by getGST; both are 0.0 from the no-argument and SiteToStation
     * constructors and null from the SitePort one.
     */
    private Double SGST;
    private Double CGST;
    /**
     * The three access flags come from the site in the Station constructor and are never assigned
     * by the SiteToStation or SitePort constructors, so they stay null there.
     */
    private Boolean publicAccess;
    private Boolean privateAccess;
    private Boolean fleetAccess;
    private Boolean driverGroup;

    /**
     * Connected-time billing settings are copied only from a Station; SiteToStation sets them to
     * false, empty and 0.0, and SitePort leaves them null.
     */
    private Boolean connectedTimeBilling;
    private String connectedTimeBillingUnit;
    private Double connectedTimeBillingPrice;
    private Double connectedTimeBillingGraceTime;
    /**
     * Flag paired with the Double timeBasedPrice below; it is written through setIsTimeBasedPrice,
     * while setTimeBasedPrice writes the price.
     */
    private Boolean isTimeBasedPrice;
    private String timeBasedStandardPriceUnit;
    private Double timeBasedStandardPrice;
    private String timeBasedPriceUnit;
    private Double timeBasedPrice;
    private String timeBasedChargerType;
    /**
     * Flag read by getDriverGroupPrice, separate from the driverGroup field that getDriverGroup
     * returns.
     */
    private Boolean isDriverGroupPrice;
    private String timeBasedDriverGroupStandardPriceUnit;
    private Double timeBasedDriverGroupStandardPrice;
    private String timeBasedDriverGroupPriceUnit;
    private Double timeBasedDriverGroupPrice;
    private String timeBasedDriverGroupChargerType;
    /**
     * operatorName, privacyURL and termsOfUseURL are only filled from a Station; the SiteToStation
     * constructor sets them to empty strings.
     */
    private String operatorName;
    private String privacyURL;
    private String termsOfUseURL;

    /**
     * Gives every field a non-null default so a fresh instance can be read, unboxed or
     * dereferenced without null checks.
     */
    public StationShort() {

        // Chained assignment: stationId gets 0L first, then the same value goes to siteId.
        this.siteId = this.stationId = 0L;
        this.referNo = "";
        this.stationName = "";
        this.stationType = "";
        this.stationMode = "";
        this.stationStatus = "";
        this.capacity = 0.0;
        this.chargerType = "";
        this.transactionFee = 0.0;
        this.cancelReservationFee = 0.0;
        this.reservation = false;
        this.reservationFee = 0.0;
        this.notify = false;
        this.currencySymbol = "";
        this.currencyCode = "";
        this.level = "";
        this.paymentIntentFee = 0.0;
        this.payAsYouGoProcessingFee = 0.0;
        this.payAsYouGoPreAuthorizationAmount = 0.0;
        this.salesTaxPer = 0.0;
        this.SGST = 0.0;
        this.CGST = 0.0;
        this.publicAccess = false;
        this.privateAccess = false;
        this.fleetAccess = false;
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
        this.operatorName = "";
        this.privacyURL = "";
        this.termsOfUseURL = "";
    }

    /**
     * Copies every field from station and its site, so station and station.getSite() must both be
     * non-null or a NullPointerException is thrown. Values are assigned as returned, so a null
     * from a getter stays null here.
     */
    public StationShort(Station station) {

        this.stationId = station.getId();
        this.siteId = station.getSiteId();
        this.referNo = station.getReferNo();
        this.stationName = station.getName();
        this.stationType = station.getStationType();
        this.stationMode = station.getStationMode();
        this.stationStatus = station.getStationStatus();
        this.capacity = station.getCapacity();
        this.chargerType = station.getChargerType();
        this.transactionFee = station.getTransactionFee();
        this.cancelReservationFee = station.getCancelReservationFee();
        // Boolean objects are copied as-is, so a null reservation or notify on the Station stays
        // null.
        this.reservation = station.getReservation();
        this.reservationFee = station.getReservationFee();
        this.notify = station.getNotify();
        // Currency comes from the owning site rather than from the station.
        this.currencySymbol = station.getSite().getCurrencySymbol();
        this.currencyCode = station.getSite().getCurrencyCode();
        this.level = station.getLevel();
        this.paymentIntentFee = station.getPaymentIntentFee();
        this.payAsYouGoProcessingFee = station.getPayAsYouGoProcessingFee();
        this.payAsYouGoPreAuthorizationAmount = station.getPayAsYouGoPreAuthorizationAmount();
        this.salesTaxPer = station.getSalesTaxPer();
        this.SGST = station.getSGST();
        this.CGST = station.getCGST();
        this.publicAccess = station.getSite().getPublicAccess();
        this.privateAccess = station.getSite().getPrivateAccess();
        this.fleetAccess = station.getSite().getFleetAccess();
        this.driverGroup = station.getDriverGroup();

        // Connected Time billing
        this.connectedTimeBilling = station.getConnectedTimeBilling();
        this.connectedTimeBillingUnit = station.getConnectedTimeBillingUnit();
        this.connectedTimeBillingPrice = station.getConnectedTimeBillingPrice();
        this.connectedTimeBillingGraceTime = station.getConnectedTimeBillingGraceTime();
        this.isTimeBasedPrice = station.getIsTimeBasedPrice();
        this.timeBasedStandardPriceUnit = station.getTimeBasedStandardPriceUnit();
        this.timeBasedStandardPrice = station.getTimeBasedStandardPrice();
        this.timeBasedPriceUnit = station.getTimeBasedPriceUnit();
        this.timeBasedPrice = station.getTimeBasedPrice();
        this.timeBasedChargerType = station.getTimeBasedChargerType();
        // Station.getDriverGroupPrice feeds isDriverGroupPrice, while driverGroup above came from
        // Station.getDriverGroup.
        this.isDriverGroupPrice = station.getDriverGroupPrice();
        this.timeBasedDriverGroupStandardPriceUnit = station.getTimeBasedDriverGroupStandardPriceUnit();
        this.timeBasedDriverGroupStandardPrice = station.getTimeBasedDriverGroupStandardPrice();
        this.timeBasedDriverGroupPriceUnit = station.getTimeBasedDriverGroupPriceUnit();
        this.timeBasedDriverGroupPrice = station.getTimeBasedDriverGroupPrice();
        this.timeBasedDriverGroupChargerType = station.getTimeBasedDriverGroupChargerType();
        this.operatorName = station.getOperatorName();
        this.privacyURL = station.getPrivacyURL();
        this.termsOfUseURL = station.getTermsOfUseURL();
    }

    /**
     * Builds from a nested station entry and its parent SiteToStation. Ids, name, mode, capacity,
     * charger type, level and time-based pricing come from the entry, while currency and siteId
     * come from the parent. Fees, taxes and connected-time billing get fixed defaults.
     */
    public StationShort(SiteToStation siteToStation, SiteToStation.Station station) {

        this.stationId = station.getStationId();
        // siteId is the parent's id, since the nested entry supplies only its own stationId.
        this.siteId = siteToStation.getId();
        this.referNo = station.getReferNo();
        this.stationName = station.getName();
        // No station type or status is read from this source, so both become empty strings.
        this.stationType = "";
        this.stationMode = station.getStationMode();
        this.stationStatus = "";
        this.capacity = station.getCapacity();
        this.chargerType = station.getChargerType();
        this.transactionFee = 0.0;
        this.cancelReservationFee = 0.0;
        this.reservation = false;
        this.reservationFee = 0.0;
        this.notify = false;
        this.currencySymbol = siteToStation.getCurrencySymbol();
        this.currencyCode = siteToStation.getCurrencyCode();
        // level takes the entry's evse type, the only constructor that fills level from a
        // differently named source.
        this.level = station.getEvseType();
        this.paymentIntentFee = 0.0;
        this.payAsYouGoProcessingFee = 0.0;
        this.payAsYouGoPreAuthorizationAmount = 0.0;
        this.salesTaxPer = 0.0;
        this.SGST = 0.0;
        this.CGST = 0.0;

        // Connected Time billing
        this.connectedTimeBilling = false;
        this.connectedTimeBillingUnit = "";
        this.connectedTimeBillingPrice = 0.0;
        this.connectedTimeBillingGraceTime = 0.0;
        this.isTimeBasedPrice = station.getIsTimeBasedPrice();
        this.timeBasedStandardPriceUnit = station.getTimeBasedStandardPriceUnit();
        this.timeBasedStandardPrice = station.getTimeBasedStandardPrice();
        this.timeBasedPriceUnit = station.getTimeBasedPriceUnit();
        this.timeBasedPrice = station.getTimeBasedPrice();
        this.timeBasedChargerType = station.getTimeBasedChargerType();
        this.isDriverGroupPrice = station.getDriverGroupPrice();
        this.timeBasedDriverGroupStandardPriceUnit = station.getTimeBasedDriverGroupStandardPriceUnit();
        this.timeBasedDriverGroupStandardPrice = station.getTimeBasedDriverGroupStandardPrice();
        this.timeBasedDriverGroupPriceUnit = station.getTimeBasedDriverGroupPriceUnit();
        this.timeBasedDriverGroupPrice = station.getTimeBasedDriverGroupPrice();
        this.timeBasedDriverGroupChargerType = station.getTimeBasedDriverGroupChargerType();
        // Operator and policy URLs default to empty; this constructor never sets publicAccess,
        // privateAccess, fleetAccess or driverGroup, so those stay null.
        this.operatorName = "";
        this.privacyURL = "";
        this.termsOfUseURL = "";
    }

    /**
     * Builds from a SitePort with the site id passed separately. Only 13 fields are set; the other
     * 34, including SGST, CGST and every fee except reservationFee, stay null because the field
     * declarations have no initializers.
     */
    public StationShort(Long siteId, SitePort stationObject) {
        this.siteId = siteId;
        this.stationId = stationObject.getStationId();
        this.referNo = stationObject.getReferNo();
        this.stationName = stationObject.getStationName();
        this.stationType = stationObject.getStationType();
        this.stationMode = stationObject.getStationMode();
        this.stationStatus = stationObject.getStationStatus();
        this.capacity = stationObject.getCapacity();
        this.chargerType = stationObject.getChargerType();
        this.reservation = stationObject.getReservation();
        this.reservationFee = stationObject.getReservationFee();
        this.currencySymbol = stationObject.getCurrencySymbol();
        this.currencyCode = stationObject.getCurrencyCode();
    }

    /**
     * Returns SGST + CGST; for example, 9.0 and 9.0 give 18.0. Both must be non-null, because
     * unboxing a null Double throws NullPointerException, as on an instance from the SitePort
     * constructor unless setSGST and setCGST are called first.
     */
    public Double getGST() {
        return (SGST + CGST);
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Boolean getDriverGroup() {
        return driverGroup;
    }

    /**
     * Reads isDriverGroupPrice, not driverGroup.
     */
    public Boolean getDriverGroupPrice() {
        return isDriverGroupPrice;
    }

    public Boolean getFleetAccess() {
        return fleetAccess;
    }

    public Boolean getIsTimeBasedPrice() {
        return isTimeBasedPrice;
    }

    public String getLevel() {
        return level;
    }

    public Boolean getNotify() {
        return notify;
    }

    public String getOperatorName() {
        return operatorName;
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

    public String getPrivacyURL() {
        return privacyURL;
    }

    public Boolean getPrivateAccess() {
        return privateAccess;
    }

    public Boolean getPublicAccess() {
        return publicAccess;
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

    public Double getSGST() {
        return SGST;
    }

    public Double getSalesTaxPer() {
        return salesTaxPer;
    }

    public Long getSiteId() {
        return siteId;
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

    public Double getTimeBasedStandardPrice() {
        return timeBasedStandardPrice;
    }

    public String getTimeBasedStandardPriceUnit() {
        return timeBasedStandardPriceUnit;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    /**
     * Setters store the argument as given, including null, with no range or format check.
     */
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

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDriverGroup(Boolean driverGroup) {
        this.driverGroup = driverGroup;
    }

    /**
     * Writes the isDriverGroupPrice flag, not driverGroup.
     */
    public void setDriverGroupPrice(Boolean driverGroupPrice) {
        isDriverGroupPrice = driverGroupPrice;
    }

    public void setFleetAccess(Boolean fleetAccess) {
        this.fleetAccess = fleetAccess;
    }

    /**
     * Writes the Boolean flag isTimeBasedPrice; setTimeBasedPrice writes the Double timeBasedPrice
     * instead.
     */
    public void setIsTimeBasedPrice(Boolean timeBasedPrice) {
        isTimeBasedPrice = timeBasedPrice;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNotify(Boolean notify) {
        this.notify = notify;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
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

    public void setPrivacyURL(String privacyURL) {
        this.privacyURL = privacyURL;
    }

    public void setPrivateAccess(Boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public void setPublicAccess(Boolean publicAccess) {
        this.publicAccess = publicAccess;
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

    public void setSGST(Double SGST) {
        this.SGST = SGST;
    }

    public void setSalesTaxPer(Double salesTaxPer) {
        this.salesTaxPer = salesTaxPer;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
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

    /**
     * Writes the Double price, not the isTimeBasedPrice flag.
     */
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
}
