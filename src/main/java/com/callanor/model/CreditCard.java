/*
 * Models a saved payment card exchanged as JSON, with two constructors that fill every field so
 * that later reads do not meet null. The no-argument constructor sets empty strings, id 0,
 * defaultCard true and a new AutoReload. The copy constructor takes each field from another card,
 * puts those same defaults in place of nulls, and prefixes AppKeyValue.CARD_MASK to a non-empty
 * card number. Both take uuid from User.getUuid(). The two expiry getters reshape their values,
 * while the other getters and setters pass values through unchanged.
 */
package com.callanor.model;

import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCard {
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("cardId")
    @Expose
    private String cardId;

    @SerializedName("cardNo")
    @Expose
    private String cardNo;

    @SerializedName("expiryMonth")
    @Expose
    private String expiryMonth;

    @SerializedName("expiryYear")
    @Expose
    private String expiryYear;

    @SerializedName("cardName")
    @Expose
    private String cardName;

    @SerializedName("cardType")
    @Expose
    private String cardType;

    @SerializedName("defaultCard")
    @Expose
    private Boolean defaultCard;

    @SerializedName("billingZipcode")
    @Expose
    private String billingZipcode;

    @SerializedName("billingAddress1")
    @Expose
    private String billingAddress1;

    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("autoReload")
    @Expose
    private AutoReload autoReload;

    /**
     * Has no JSON annotation and no getter or setter here; it is set only by the constructors,
     * from the current user.
     */
    private String uuid;

    public CreditCard() {
        uuid = User.getUuid();
        id = 0L;
        cardId = "";
        cardNo = "";
        expiryMonth = "";
        expiryYear = "";
        cardName = "";
        cardType = "";
        defaultCard = true;
        billingZipcode = "";
        billingAddress1 = "";
        customerId = "";
        autoReload = new AutoReload();
    }

    /**
     * The copy shares the source's AutoReload object rather than making a new one, so a change to
     * one card's AutoReload shows in the other. uuid comes from the current user, not from data.
     */
    public CreditCard(CreditCard data) {
        uuid = User.getUuid();
        id = data.id == null ? 0L : data.id;
        cardId = data.cardId == null ? "" : data.cardId;
        cardNo = data.cardNo == null ? "" : data.cardNo;
        expiryMonth = data.expiryMonth == null ? "" : data.expiryMonth;
        expiryYear = data.expiryYear == null ? "" : data.expiryYear;
        cardName = data.cardName == null ? "" : data.cardName;
        cardType = data.cardType == null ? "" : data.cardType;
        defaultCard = data.defaultCard == null ? true : data.defaultCard;
        billingZipcode = data.billingZipcode == null ? "" : data.billingZipcode;
        billingAddress1 = data.billingAddress1 == null ? "" : data.billingAddress1;
        customerId = data.customerId == null ? "" : data.customerId;
        autoReload = data.autoReload == null ? new AutoReload() : data.autoReload;
        // Only a non-empty number gets the mask prefix; a card with no number keeps "". For a
        // stored number "1234", cardNo becomes AppKeyValue.CARD_MASK followed by "1234".
        if (cardNo.length() > 0)
            cardNo = AppKeyValue.CARD_MASK + cardNo;
    }

    /**
     * Null or empty months return "" without calling Utils.twoDigitFormat; any other value is
     * handed to it as it is.
     */
    public String getExpiryMonth() {
        return expiryMonth == null || expiryMonth.length() == 0 ? "" : Utils.twoDigitFormat(expiryMonth);
    }

    public String getExpiryYear() {
        // Keeps only the last two characters, so "2027" becomes "27". A shorter year is given as
        // it is, and a missing one as "".
        return expiryYear == null ? "" : expiryYear.substring(Math.max(0, expiryYear.length() - 2));
    }

    public AutoReload getAutoReload() {
        return autoReload;
    }

    public String getBillingAddress1() {
        return billingAddress1;
    }

    public String getBillingZipcode() {
        return billingZipcode;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Holds the mask prefix when the card came through the copy constructor with a non-empty
     * number.
     */
    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getDefaultCard() {
        return defaultCard;
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters store values unchanged, null included; unlike the constructors they apply no
     * defaults and no mask.
     */
    public void setAutoReload(AutoReload autoReload) {
        this.autoReload = autoReload;
    }

    public void setBillingAddress1(String billingAddress1) {
        this.billingAddress1 = billingAddress1;
    }

    public void setBillingZipcode(String billingZipcode) {
        this.billingZipcode = billingZipcode;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
