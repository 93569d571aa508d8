/*
 * Holds one transaction record mapped to JSON through Gson annotations, with some fields under
 * JSON keys that differ from their Java names. The no-argument constructor fills every field with
 * 0, 0.0 or an empty string. The copy constructor rebuilds a record, replacing each null field
 * with the same defaults, except currency code and symbol, which fall back to User's static
 * getters.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistory {

    @Expose
    @SerializedName("id")
    private Long id;
    /**
     * Read and written under the JSON key amtDebit; amountCredit below uses amtCredit.
     */
    @Expose
    @SerializedName("amtDebit")
    private Double amountDebit;
    @Expose
    @SerializedName("amtCredit")
    private Double amountCredit;
    /**
     * The JSON key is currencyType, although the field and its accessors say currencyCode.
     */
    @Expose
    @SerializedName("currencyType")
    private String currencyCode;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("transactionType")
    private String transactionType;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Kept as the raw string; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("cardType")
    private String cardType;
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Defaults avoid nulls; the debit and credit amounts share 0.0 through a chained assignment.
     */
    public TransactionHistory() {

        this.id = 0L;
        this.amountDebit = this.amountCredit = 0.0;
        this.currencyCode = "";
        this.currencySymbol = "";
        this.transactionType = "";
        this.comment = "";
        this.date = "";
        this.paymentMode = "";
        this.cardType = "";
        this.sessionId = "";
        this.status = "";
    }

    /**
     * Field-by-field copy that reads the source's private fields directly, so the source must be
     * non-null. For example, a source with amountDebit null and comment "x" yields 0.0 and "x".
     */
    public TransactionHistory(TransactionHistory transactionHistory) {

        this.id = transactionHistory.id == null ? 0L : transactionHistory.id;
        this.amountDebit = transactionHistory.amountDebit == null ? 0.0 : transactionHistory.amountDebit;
        this.amountCredit = transactionHistory.amountCredit == null ? 0.0 : transactionHistory.amountCredit;
        // A null currency code or symbol takes User.getCurrencyCode() or User.getCurrencySymbol()
        // rather than an empty string.
        this.currencyCode = transactionHistory.currencyCode == null ? User.getCurrencyCode() : transactionHistory.currencyCode;
        this.currencySymbol = transactionHistory.currencySymbol == null ? User.getCurrencySymbol() : transactionHistory.currencySymbol;
        this.transactionType = transactionHistory.transactionType == null ? "" : transactionHistory.transactionType;
        this.comment = transactionHistory.comment == null ? "" : transactionHistory.comment;
        this.date = transactionHistory.date == null ? "" : transactionHistory.date;
        this.paymentMode = transactionHistory.paymentMode == null ? "" : transactionHistory.paymentMode;
        this.cardType = transactionHistory.cardType == null ? "" : transactionHistory.cardType;
        this.sessionId = transactionHistory.sessionId == null ? "" : transactionHistory.sessionId;
        this.status = transactionHistory.status == null ? "" : transactionHistory.status;
    }

    public Double getAmountCredit() {
        return amountCredit;
    }

    public Double getAmountDebit() {
        return amountDebit;
    }

    public String getCardType() {
        return cardType;
    }

    public String getComment() {
        return comment;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Setters store values as given, so a null set here stays null unless the copy constructor is
     * applied afterwards.
     */
    public void setAmountCredit(Double amountCredit) {
        this.amountCredit = amountCredit;
    }

    public void setAmountDebit(Double amountDebit) {
        this.amountDebit = amountDebit;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
