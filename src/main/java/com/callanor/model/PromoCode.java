/*
 * A promo code with its category, amount and date as read from JSON, plus request fields: the user
 * uuid, a code and the organization. The copy constructors replace null source fields with empty
 * or zero defaults. They do not copy uuid and organization, but read them again from User and
 * AppConfig.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode {
    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * The JSON key "amount" is stored in the field value.
     */
    @Expose
    @SerializedName("amount")
    private Double value;

    @Expose
    @SerializedName("date")
    private String date;

    private String uuid;
    private String code;

    private int orgId;
    private String orgName;

    public PromoCode() {
        promoCode = "";
        category = "";
        value = 0.0;
        date = "";
        uuid = User.getUuid();
        code = "";

        orgId = AppConfig.ORG_ID;
        orgName = AppConfig.ORG_NAME;
    }

    /**
     * code is left empty, so this copy carries only the server fields.
     */
    public PromoCode(PromoCode promoCode) {
        this.promoCode = promoCode.promoCode == null ? "" : promoCode.promoCode;
        this.category = promoCode.category == null ? "" : promoCode.category;
        this.value = promoCode.value == null ? 0.0 : promoCode.value;
        this.date = promoCode.date == null ? "" : promoCode.date;
        uuid = User.getUuid();
        code = "";
        orgId = AppConfig.ORG_ID;
        orgName = AppConfig.ORG_NAME;
    }

    /**
     * The same as the single-argument copy, except that code is taken from the argument.
     */
    public PromoCode(PromoCode promoCode, String code) {
        this.promoCode = promoCode.promoCode == null ? "" : promoCode.promoCode;
        this.category = promoCode.category == null ? "" : promoCode.category;
        this.value = promoCode.value == null ? 0.0 : promoCode.value;
        this.date = promoCode.date == null ? "" : promoCode.date;
        uuid = User.getUuid();
        this.code = code;

        orgId = AppConfig.ORG_ID;
        orgName = AppConfig.ORG_NAME;

        // When the source has no promoCode, the given code is used instead. For example, a null
        // promoCode with code "SAVE10" gives promoCode "SAVE10".
        if(this.promoCode.length() == 0) {
            this.promoCode = this.code;
        }
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Double getValue() {
        return value;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValue(Double value) {
        this.value = value;
    }

}
