/*
 * Carries auto-reload settings mapped to JSON through Gson: an id, an amount, a lowBalance value,
 * a card number and card id, and a Boolean flag. It also holds recurringAmount and uuid, which
 * have no Gson annotations. Both constructors replace missing values with 0, an empty string or
 * false, and each getter repeats that substitution, so readers never get null.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoReload {
    @SerializedName("id") @Expose
    private Long id;
    @SerializedName("amount") @Expose
    private Double amount;
    @SerializedName("lowBalance") @Expose
    private Double lowBalance;
    @SerializedName("cardNo") @Expose
    private String cardNo;
    @SerializedName("cardId") @Expose
    private String cardId;
    @SerializedName("flag") @Expose
    private Boolean flag;
    private Double recurringAmount;
    private String uuid;

    public AutoReload() {
        this.id = 0L;
        this.amount = 0.0;
        this.lowBalance = 0.0;
        this.cardNo = "";
        this.cardId = "";
        this.flag = false;
        this.recurringAmount = 0.0;
        // In both constructors, uuid is read from User at construction time; the copy constructor
        // never takes it from its source.
        this.uuid = User.getUuid();
    }
    public AutoReload(AutoReload autoReload) {
        this.id = autoReload.id == null ? 0L : autoReload.id;
        this.amount = autoReload.amount == null ? 0.0 : autoReload.amount;
        this.lowBalance = autoReload.lowBalance == null ? 0.0 : autoReload.lowBalance;
        this.cardNo = autoReload.cardNo == null ? "" : autoReload.cardNo;
        this.cardId = autoReload.cardId == null ? "" : autoReload.cardId;
        this.flag = autoReload.flag == null ? false : autoReload.flag;
        // recurringAmount is seeded from the copied lowBalance, not from the source's
        // recurringAmount. A source with lowBalance 10.0 and recurringAmount 25.0 yields a copy
        // whose recurringAmount is 10.0.
        this.recurringAmount = this.lowBalance;
        this.uuid = User.getUuid();
    }

    public Long getId() {
        return id == null ? 0L : id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount == null ? 0.0 : amount;
    }
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getLowBalance() {
        return lowBalance == null ? 0.0 : lowBalance;
    }
    public void setLowBalance(Double lowBalance) {
        this.lowBalance = lowBalance;
    }

    public Boolean getFlag() {
        return flag == null ? false : flag;
    }
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public Double getRecurringAmount() {
        return recurringAmount == null ? 0.0 : recurringAmount;
    }
    public void setRecurringAmount(Double recurringAmount) {
        this.recurringAmount = recurringAmount;
    }

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
