/*
 * Holds one driver group's charging terms as a plain bean that Gson maps to and from JSON through
 * the Expose and SerializedName annotations: a free charging allowance in hours, minutes and kWh,
 * up to three vending price and unit pairs, and a transaction fee. Both constructors give every
 * exposed field a non-null default. They also stamp the object with the current user's uuid from
 * User and the organisation id and name from AppConfig, so those values are whatever is current
 * when the object is built. The copy constructor turns a sparse parsed instance into one whose
 * getters return no nulls until a setter stores one.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverGroup {


    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The field is named date but is read and written under the JSON key "requestedDate". Renaming
     * the field leaves the wire name unchanged; changing the annotation would stop it matching the
     * payload.
     */
    @Expose
    @SerializedName("requestedDate")
    private String date;
    @Expose
    @SerializedName("freeChargingHour")
    private Double freeChargingHour;
    @Expose
    @SerializedName("freeChargingMinute")
    private Double freeChargingMinute;
    @Expose
    @SerializedName("freeChargingkWh")
    private Double freeChargingkWh;
    @Expose
    @SerializedName("chargerType")
    private String chargerType;
    @Expose
    @SerializedName("vendingPriceUnit")
    private String vendingPriceUnit;
    /**
     * The JSON key is "vendingPrice", while the numbered siblings use "vendingPricePerUnitN", so
     * keep this annotation as it is when renaming the field.
     */
    @Expose
    @SerializedName("vendingPrice")
    private Double vendingPricePerUnit;
    @Expose
    @SerializedName("vendingPriceUnit1")
    private String vendingPriceUnit1;
    @Expose
    @SerializedName("vendingPricePerUnit1")
    private Double vendingPricePerUnit1;
    @Expose
    @SerializedName("vendingPriceUnit2")
    private String vendingPriceUnit2;
    @Expose
    @SerializedName("vendingPricePerUnit2")
    private Double vendingPricePerUnit2;
    @Expose
    @SerializedName("transactionFee")
    private Double transactionFee;

    /**
     * This field has no Expose annotation, so an Expose-only Gson skips it. Each constructor sets
     * it from id once, and setId does not update it afterwards.
     */
    private long driverGroupId;

    /**
     * uuid, orgId and orgName have no Expose annotation either; they are filled from User and
     * AppConfig at construction, not from JSON.
     */
    private String uuid;
    private int orgId;
    private String orgName;


    /**
     * Sets every exposed field to 0, 0.0 or the empty string, so a freshly created group can be
     * shown or edited without null checks.
     */
    public DriverGroup() {
        this.id = 0L;
        this.name = "";
        this.status = "";
        this.date = "";
        this.freeChargingHour = 0.0;
        this.freeChargingMinute = 0.0;
        this.freeChargingkWh = 0.0;
        this.chargerType = "";
        this.vendingPriceUnit = "";
        this.vendingPricePerUnit = 0.0;
        this.vendingPriceUnit1 = "";
        this.vendingPricePerUnit1 = 0.0;
        this.vendingPriceUnit2 = "";
        this.vendingPricePerUnit2 = 0.0;
        this.transactionFee = 0.0;

        // This runs after id is set to 0L above, so driverGroupId starts as 0.
        driverGroupId = this.id;
        uuid = User.getUuid();
        orgId = AppConfig.ORG_ID;
        orgName = AppConfig.ORG_NAME;

    }

    /**
     * Copies each exposed field from driverGroup, replacing null with 0, 0.0 or "". For example, a
     * parsed group with id 7 and no transactionFee yields id 7 and a fee of 0.0. The uuid and
     * organisation fields are not copied but read again from User and AppConfig, and driverGroup
     * itself must not be null.
     */
    public DriverGroup(DriverGroup driverGroup) {
        this.id = driverGroup.id == null ? 0 : driverGroup.id;
        this.name = driverGroup.name == null ? "" : driverGroup.name;
        this.status = driverGroup.status == null ? "" : driverGroup.status;
        this.date = driverGroup.date == null ? "" : driverGroup.date;
        this.freeChargingHour = driverGroup.freeChargingHour == null ? 0.0 : driverGroup.freeChargingHour;
        this.freeChargingMinute = driverGroup.freeChargingMinute == null ? 0.0 : driverGroup.freeChargingMinute;
        this.freeChargingkWh = driverGroup.freeChargingkWh == null ? 0.0 : driverGroup.freeChargingkWh;
        this.chargerType = driverGroup.chargerType == null ? "" : driverGroup.chargerType;
        this.vendingPriceUnit = driverGroup.vendingPriceUnit == null ? "" : driverGroup.vendingPriceUnit;
        this.vendingPricePerUnit = driverGroup.vendingPricePerUnit == null ? 0.0 : driverGroup.vendingPricePerUnit;
        this.vendingPriceUnit1 = driverGroup.vendingPriceUnit1 == null ? "" : driverGroup.vendingPriceUnit1;
        this.vendingPricePerUnit1 = driverGroup.vendingPricePerUnit1 == null ? 0.0 : driverGroup.vendingPricePerUnit1;
        this.vendingPriceUnit2 = driverGroup.vendingPriceUnit2 == null ? "" : driverGroup.vendingPriceUnit2;
        this.vendingPricePerUnit2 = driverGroup.vendingPricePerUnit2 == null ? 0.0 : driverGroup.vendingPricePerUnit2;
        this.transactionFee = driverGroup.transactionFee == null ? 0.0 : driverGroup.transactionFee;

        // This reads the null-safe id set above, so a source with a null id gives driverGroupId 0.
        driverGroupId = this.id;
        uuid = User.getUuid();
        orgId = AppConfig.ORG_ID;
        orgName = AppConfig.ORG_NAME;
    }

    /**
     * The getters return fields exactly as stored, so they can return null after a setter has been
     * given null, even though the constructors never leave nulls.
     */
    public String getChargerType() {
        return chargerType;
    }

    public String getDate() {
        return date;
    }

    public Double getFreeChargingHour() {
        return freeChargingHour;
    }

    public Double getFreeChargingMinute() {
        return freeChargingMinute;
    }

    public Double getFreeChargingkWh() {
        return freeChargingkWh;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getStatus() {
        return status;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    public String getUuid() {
        return uuid;
    }

    public Double getVendingPricePerUnit() {
        return vendingPricePerUnit;
    }

    public Double getVendingPricePerUnit1() {
        return vendingPricePerUnit1;
    }

    public Double getVendingPricePerUnit2() {
        return vendingPricePerUnit2;
    }

    public String getVendingPriceUnit() {
        return vendingPriceUnit;
    }

    public String getVendingPriceUnit1() {
        return vendingPriceUnit1;
    }

    public String getVendingPriceUnit2() {
        return vendingPriceUnit2;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFreeChargingHour(Double freeChargingHour) {
        this.freeChargingHour = freeChargingHour;
    }

    public void setFreeChargingMinute(Double freeChargingMinute) {
        this.freeChargingMinute = freeChargingMinute;
    }

    public void setFreeChargingkWh(Double freeChargingkWh) {
        this.freeChargingkWh = freeChargingkWh;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * orgId, orgName and uuid can be overridden here after construction, replacing the values
     * taken from AppConfig and User.
     */
    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionFee(Double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVendingPricePerUnit(Double vendingPricePerUnit) {
        this.vendingPricePerUnit = vendingPricePerUnit;
    }

    public void setVendingPricePerUnit1(Double vendingPricePerUnit1) {
        this.vendingPricePerUnit1 = vendingPricePerUnit1;
    }

    public void setVendingPricePerUnit2(Double vendingPricePerUnit2) {
        this.vendingPricePerUnit2 = vendingPricePerUnit2;
    }

    public void setVendingPriceUnit(String vendingPriceUnit) {
        this.vendingPriceUnit = vendingPriceUnit;
    }

    public void setVendingPriceUnit1(String vendingPriceUnit1) {
        this.vendingPriceUnit1 = vendingPriceUnit1;
    }

    public void setVendingPriceUnit2(String vendingPriceUnit2) {
        this.vendingPriceUnit2 = vendingPriceUnit2;
    }


}
