/*
 * Keeps a user's notification and language preferences together with the uuid and organisation
 * values that identify whose preferences they are. Only the flag and language fields carry @Expose
 * and explicit JSON names; whether the three public identity fields are written depends on how the
 * Gson instance is configured. The copy constructor turns a possibly incomplete object into one
 * with no null flags.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    public String uuid;
    public int orgId;
    public String orgName;
    @Expose
    @SerializedName("langId")
    private String langId;
    @Expose
    @SerializedName("email")
    private Boolean email;
    @Expose
    @SerializedName("notification")
    private Boolean notification;
    @Expose
    @SerializedName("rfidStatus")
    private Boolean rfidStatus;
    @Expose
    @SerializedName("sessionEnds")
    private Boolean sessionEnds;
    @Expose
    @SerializedName("sms")
    private Boolean sms;
    @Expose
    @SerializedName("stationAvailability")
    private Boolean stationAvailability;

    /**
     * Fresh defaults: sms and email off, the other four flags on, with language and organisation
     * taken from AppConfig and uuid from User.
     */
    public Settings() {
        this.sms = false;
        this.email = false;
        this.notification = true;
        this.stationAvailability = true;
        this.sessionEnds = true;
        this.rfidStatus = true;
        this.langId = AppConfig.LANGUAGE;
        this.uuid = User.getUuid();
        this.orgId = AppConfig.ORG_ID;
        this.orgName = AppConfig.ORG_NAME;
    }

    /**
     * Replaces each null flag with the same default as the no-arg constructor, e.g. a source with
     * sms null and notification null yields sms false and notification true; uuid and orgId come
     * from User and AppConfig, not from the source.
     */
    public Settings(Settings preference) {
        this.sms = preference.sms == null ? false : preference.sms;
        this.email = preference.email == null ? false : preference.email;
        this.notification = preference.notification == null ? true : preference.notification;
        this.stationAvailability = preference.stationAvailability == null ? true : preference.stationAvailability;
        this.sessionEnds = preference.sessionEnds == null ? true : preference.sessionEnds;
        this.rfidStatus = preference.rfidStatus == null ? true : preference.rfidStatus;
        this.uuid = User.getUuid();
        this.orgId = AppConfig.ORG_ID;
    }

    public Boolean getEmail() {
        return email;
    }

    public Boolean getNotification() {
        return notification;
    }


    public Boolean getRfidStatus() {
        return rfidStatus;
    }


    public Boolean getSessionEnds() {
        return sessionEnds;
    }


    public Boolean getSms() {
        return sms;
    }


    public Boolean getStationAvailability() {
        return stationAvailability;
    }


    /**
     * Setters store the value as given, null included; only the copy constructor restores
     * defaults.
     */
    public void setEmail(Boolean email) {
        this.email = email;
    }


    public void setNotification(Boolean notification) {
        this.notification = notification;
    }


    public void setRfidStatus(Boolean rfidStatus) {
        this.rfidStatus = rfidStatus;
    }


    public void setSessionEnds(Boolean sessionEnds) {
        this.sessionEnds = sessionEnds;
    }


    public void setSms(Boolean sms) {
        this.sms = sms;
    }


    public void setStationAvailability(Boolean stationAvailability) {
        this.stationAvailability = stationAvailability;
    }
}
