/*
 * Models an electric vehicle from JSON (ids, year, make, model, connector type, vehicle type and
 * image) and builds two display lines from it. Most getters turn null fields into 0 or "", so
 * getLine1 and getLine2 can join strings without null checks. uuid and orgId come from User and
 * AppConfig when the object is created and are not exposed.
 */
package com.callanor.model;

import android.content.Context;

import com.callanor.utils.AppConfig;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EV {

    /**
     * Field initializers run before each constructor body, so every EV gets these values when it
     * is created.
     */
    private String uuid = User.getUuid();
    private int orgId = AppConfig.ORG_ID;

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("vehicleId")
    private Long vehicleId;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("make")
    private String make;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("connectorType")
    private String connectorType;
    @Expose
    @SerializedName("vehicleType")
    private String vehicleType;
    @Expose
    @SerializedName("image")
    private String image;

    public EV() {
        this.vehicleId = this.id = 0L;
        this.year = "";
        this.make = "";
        this.model = "";
        this.connectorType = "";
        this.vehicleType = "";
        this.image = "";
    }

    public EV(EV ev) {
        this.id = ev.id == null ? 0L : ev.id;
        this.vehicleId = ev.vehicleId == null ? 0L : ev.vehicleId;
        this.year = ev.year == null ? "" : ev.year;
        this.make = ev.make == null ? "" : ev.make;
        this.model = ev.model == null ? "" : ev.model;
        this.connectorType = ev.connectorType == null ? "" : ev.connectorType;
        this.vehicleType = ev.vehicleType == null ? "" : ev.vehicleType;
        this.image = ev.image == null ? "" : ev.image;

        // Falls back to id when the source has no vehicle id: id 42 with a null or 0 vehicleId
        // gives vehicleId 42.
        if (this.vehicleId.longValue() == 0) {
            vehicleId = this.id;
        }
    }

    public Long getId() {
        return this.id == null ? 0L : this.id;
    }

    public Long getVehicleId() {
        return this.vehicleId == null ? 0L : this.vehicleId;
    }

    /**
     * Joins make, model and year, adding each later part only when it is non-empty. Make "A",
     * model "B" and year "C" give "A B, C", and with no year the result is "A B"; an empty make
     * with a model leaves a leading space.
     */
    public String getLine1() {
        String line = getMake();
        if (getModel().length() > 0)
            line += " " + getModel();
        if (getYear().length() > 0)
            line += ", " + getYear();
        return line;
    }

    /**
     * Starts with the vehicle type and, when a connector type is present, appends a comma and the
     * text Utils.connectorType returns for it. An empty connector type adds nothing.
     */
    public String getLine2(Context context) {
        String line = getVehicleType();
        if (getConnectorType().length() > 0)
            line += ", " + Utils.connectorType(context, getConnectorType());
        return line;
    }

    public String getConnectorType() {
        return connectorType == null ? "" : connectorType;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getMake() {
        return make == null ? "" : make;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public String getVehicleType() {
        return vehicleType == null ? "" : vehicleType;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    public void setConnectorType(String connectorType) {
        this.connectorType = connectorType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
