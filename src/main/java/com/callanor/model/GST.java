/*
 * Carries tax figures in three percentage and amount pairs, each field mapped by Gson under the
 * name in its annotation. Nothing in the class derives an amount from its percentage, so whoever
 * sets one of a pair keeps the other consistent. Both constructors leave all six fields non-null,
 * and the getters return whatever was stored, including null if a setter stored it.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GST {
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

    public GST() {
        this.cgstPercentage = 0.0;
        this.cgst = 0.0;
        this.sgstPercentage = 0.0;
        this.sgst = 0.0;
        this.cessPercentage = 0.0;
        this.cess = 0.0;
    }

    /**
     * Copies another instance field by field, turning each null into 0.0, so a record parsed from
     * JSON with missing keys yields zeros instead of nulls; for example a null cess with
     * cessPercentage 5.0 copies as 5.0 and 0.0.
     */
    public GST(GST gst) {
        this.cgstPercentage = gst.cgstPercentage == null ? 0.0 : gst.cgstPercentage;
        this.cgst = gst.cgst == null ? 0.0 : gst.cgst;
        this.sgstPercentage = gst.sgstPercentage == null ? 0.0 : gst.sgstPercentage;
        this.sgst = gst.sgst == null ? 0.0 : gst.sgst;
        this.cessPercentage = gst.cessPercentage == null ? 0.0 : gst.cessPercentage;
        this.cess = gst.cess == null ? 0.0 : gst.cess;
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

    public Double getSgst() {
        return sgst;
    }

    public Double getSgstPercentage() {
        return sgstPercentage;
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

    public void setSgst(Double sgst) {
        this.sgst = sgst;
    }

    public void setSgstPercentage(Double sgstPercentage) {
        this.sgstPercentage = sgstPercentage;
    }
}
