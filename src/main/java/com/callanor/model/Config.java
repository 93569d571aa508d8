/*
 * Holds the app-wide settings read from a JSON document through Gson's @SerializedName keys and
 * hands each one out with a fallback. Each getter checks its field and, when the key was absent or
 * the value was set to null, returns a constant from AppKeyValue or AppConfig instead. The list
 * and object getters return fresh empty or default instances. The nested RecurringAmount, Stripe
 * and Razorpay entries do the same null handling, and the two key getters pass their stored text
 * through Utils.decode. getStripeKey picks the Stripe entry for a currency from the shared
 * AppConfig.CONFIG instance.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Fields use boxed types so that a key missing from the JSON stays null and triggers the getter's
 * fallback. A setter given null brings the fallback back too.
 */
public class Config {
    @SerializedName("appVersion")
    @Expose
    private Long appVersion;

    @SerializedName("fobprice")
    @Expose
    private Double fobPrice;

    @SerializedName("rfidprice")
    @Expose
    private Double rfidPrice;

    @SerializedName("rfidlimitPerOrder")
    @Expose
    private Integer rfidLimitPerOrder;

    @SerializedName("autoReloadMinAmount")
    @Expose
    private Double autoReloadMinAmount;

    @SerializedName("autoReloadMaxAmount")
    @Expose
    private Double autoReloadMaxAmount;

    @SerializedName("recurringAmount")
    @Expose
    private ArrayList<RecurringAmount> recurringAmountList;

    @SerializedName("addMoneyMinAmount")
    @Expose
    private Double addMoneyMinAmount;

    @SerializedName("addMoneyMaxAmount")
    @Expose
    private Double addMoneyMaxAmount;

    @SerializedName("addMoneyOption1")
    @Expose
    private Double addMoneyOption1;

    @SerializedName("addMoneyOption2")
    @Expose
    private Double addMoneyOption2;

    @SerializedName("addMoneyOption3")
    @Expose
    private Double addMoneyOption3;

    @SerializedName("lowBalance")
    @Expose
    private Double lowBalance;

    /**
     * The JSON keys are lowercase sgst and cgst while the fields and accessors use SGST and CGST.
     */
    @SerializedName("sgst")
    @Expose
    private Double SGST;

    @SerializedName("cgst")
    @Expose
    private Double CGST;

    /**
     * Read from the JSON key userProcessingFee, not paymentIntentFee, so a search for the key has
     * to go through this annotation.
     */
    @SerializedName("userProcessingFee")
    @Expose
    private Double paymentIntentFee;

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;

    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;

    @SerializedName("reservationTime")
    @Expose
    private Double reservationTime;

    @SerializedName("notifyLimit")
    @Expose
    private Integer notifyLimit;

    @SerializedName("reviewImageLimit")
    @Expose
    private Integer reviewImageUploadLimit;

    @SerializedName("stationImageLimit")
    @Expose
    private Integer stationImageUploadLimit;

    @SerializedName("termsOfUse")
    @Expose
    private String termsOfUseUrl;

    @SerializedName("privacy")
    @Expose
    private String privacyUrl;

    @SerializedName("aboutUs")
    @Expose
    private String aboutUsUrl;

    @SerializedName("faq")
    @Expose
    private String faqUrl;

    /**
     * A list so that one Stripe entry can exist per currency; getStripeKey chooses among them by
     * currencyCode.
     */
    @SerializedName("stripe")
    @Expose
    private ArrayList<Stripe> stripeKeys;

    @SerializedName("razorpay")
    @Expose
    private Razorpay razorpay;

    @SerializedName("supportMobile")
    @Expose
    private String supportMobileNumber;

    @SerializedName("supportEmail")
    @Expose
    private String supportEmail;

    @SerializedName("country")
    @Expose
    private ArrayList<Country> countryList;

    /**
     * This is the fallback pattern shared by most getters here: the server value if present, else
     * a default. For example, JSON without rfidprice yields AppKeyValue.RFID_PRICE.
     */
    public Double getRfidPrice() {
        return rfidPrice == null ? AppKeyValue.RFID_PRICE : rfidPrice;
    }

    public Double getFobPrice() {
        return fobPrice == null ? AppKeyValue.FOB_PRICE : fobPrice;
    }

    public Integer getRfidLimitPerOrder() {
        return rfidLimitPerOrder == null ? AppKeyValue.RFID_FOB_LIMIT_PER_ORDER : rfidLimitPerOrder;
    }

    public Double getAutoReloadMinAmount() {
        return autoReloadMinAmount == null ? AppKeyValue.AUTO_RELOAD_MINIMUM_AMOUNT : autoReloadMinAmount;
    }

    public Double getAutoReloadMaxAmount() {
        return autoReloadMaxAmount == null ? AppKeyValue.AUTO_RELOAD_MAXIMUM_AMOUNT : autoReloadMaxAmount;
    }

    /**
     * The one-element default list, holding a single RecurringAmount of
     * AppKeyValue.ADD_MONEY_MINIMUM_AMOUNT, is built on every call even when the stored list is
     * returned. A stored list is returned as the same object, so changes to it change this Config.
     * The default list is new on each call, so edits to it are lost.
     */
    public ArrayList<RecurringAmount> getRecurringAmountList() {
        ArrayList<RecurringAmount> temp = new ArrayList<>();
        temp.add(new RecurringAmount(AppKeyValue.ADD_MONEY_MINIMUM_AMOUNT));
        return recurringAmountList == null ? temp : recurringAmountList;
    }

    public Double getAddMoneyMinAmount() {
        return addMoneyMinAmount == null ? AppKeyValue.ADD_MONEY_MINIMUM_AMOUNT : addMoneyMinAmount;
    }

    public Double getAddMoneyMaxAmount() {
        return addMoneyMaxAmount == null ? AppKeyValue.ADD_MONEY_MAXIMUM_AMOUNT : addMoneyMaxAmount;
    }

    public Double getAddMoneyOption1() {
        return addMoneyOption1 == null ? AppKeyValue.ADD_MONEY_OPTION_1 : addMoneyOption1;
    }

    public Double getAddMoneyOption2() {
        return addMoneyOption2 == null ? AppKeyValue.ADD_MONEY_OPTION_2 : addMoneyOption2;
    }

    public Double getAddMoneyOption3() {
        return addMoneyOption3 == null ? AppKeyValue.ADD_MONEY_OPTION_3 : addMoneyOption3;
    }

    public Double getLowBalance() {
        return lowBalance == null ? AppKeyValue.LOW_BALANCE : lowBalance;
    }

    public Double getSGST() {
        return SGST == null ? AppKeyValue.SGST : SGST;
    }

    public Double getCGST() {
        return CGST == null ? AppKeyValue.CGST : CGST;
    }

    public Double getPaymentIntentFee() {
        return paymentIntentFee == null ? AppKeyValue.PAYMENT_INTENT_FEE : paymentIntentFee;
    }

    public String getCurrencyCode() {
        return currencyCode == null ? AppConfig.CURRENCY_CODE : currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol == null ? AppConfig.CURRENCY_SYMBOL : currencySymbol;
    }

    /**
     * Falls back to 0 rather than to a named constant, so a missing appVersion reads as 0.
     */
    public Long getAppVersion() {
        return appVersion == null ? 0L : appVersion;
    }

    public Double getReservationTime() {
        return reservationTime == null ? AppKeyValue.RESERVATION_TIME : reservationTime;
    }

    public Integer getNotifyLimit() {
        return notifyLimit == null ? AppKeyValue.NOTIFY_LIMIT : notifyLimit;
    }

    public Integer getReviewImageUploadLimit() {
        return reviewImageUploadLimit == null ? AppKeyValue.REVIEW_IMAGE_UPLOAD_LIMIT : reviewImageUploadLimit;
    }

    public Integer getStationImageUploadLimit() {
        return stationImageUploadLimit == null ? AppKeyValue.STATION_IMAGE_UPLOAD_LIMIT : stationImageUploadLimit;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl == null ? AppConfig.TERMS_URL : termsOfUseUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl == null ? AppConfig.PRIVACY_URL : privacyUrl;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl == null ? AppConfig.ABOUT_US_URL : aboutUsUrl;
    }

    public String getFaqUrl() {
        return faqUrl == null ? AppConfig.FAQ_URL : faqUrl;
    }

    public String getSupportMobileNumber() {
        return supportMobileNumber == null ? AppConfig.SUPPORT_MOBILE_NUMBER : supportMobileNumber;
    }

    public String getSupportEmail() {
        return supportEmail == null ? AppConfig.SUPPORT_EMAIL : supportEmail;
    }

    /**
     * A missing list yields a new empty list on each call. Adding to that list stores nothing in
     * this Config; setStripeKeys is the way to store one. getCountryList below works the same way.
     */
    public ArrayList<Stripe> getStripeKeys() {
        return stripeKeys == null ? new ArrayList<>() : stripeKeys;
    }

    public ArrayList<Country> getCountryList() {
        return countryList == null ? new ArrayList<>() : countryList;
    }

    /**
     * A missing razorpay object yields a new Razorpay with no keyId, and its getKeyId then passes
     * an empty string to Utils.decode.
     */
    public Razorpay getRazorpay() {
        return razorpay == null ? new Razorpay() : razorpay;
    }

    /**
     * Setters store the value as given. Passing null makes the matching getter return its default
     * again.
     */
    public void setAboutUsUrl(String aboutUsUrl) {
        this.aboutUsUrl = aboutUsUrl;
    }

    public void setAddMoneyMaxAmount(Double addMoneyMaxAmount) {
        this.addMoneyMaxAmount = addMoneyMaxAmount;
    }

    public void setAddMoneyMinAmount(Double addMoneyMinAmount) {
        this.addMoneyMinAmount = addMoneyMinAmount;
    }

    public void setAddMoneyOption1(Double addMoneyOption1) {
        this.addMoneyOption1 = addMoneyOption1;
    }

    public void setAddMoneyOption2(Double addMoneyOption2) {
        this.addMoneyOption2 = addMoneyOption2;
    }

    public void setAddMoneyOption3(Double addMoneyOption3) {
        this.addMoneyOption3 = addMoneyOption3;
    }

    public void setAppVersion(Long appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoReloadMaxAmount(Double autoReloadMaxAmount) {
        this.autoReloadMaxAmount = autoReloadMaxAmount;
    }

    public void setAutoReloadMinAmount(Double autoReloadMinAmount) {
        this.autoReloadMinAmount = autoReloadMinAmount;
    }

    public void setCGST(Double CGST) {
        this.CGST = CGST;
    }

    public void setCountryList(ArrayList<Country> countryList) {
        this.countryList = countryList;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setFobPrice(Double fobPrice) {
        this.fobPrice = fobPrice;
    }

    public void setLowBalance(Double lowBalance) {
        this.lowBalance = lowBalance;
    }

    public void setNotifyLimit(Integer notifyLimit) {
        this.notifyLimit = notifyLimit;
    }

    public void setPaymentIntentFee(Double paymentIntentFee) {
        this.paymentIntentFee = paymentIntentFee;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setRazorpay(Razorpay razorpay) {
        this.razorpay = razorpay;
    }

    public void setRecurringAmountList(ArrayList<RecurringAmount> recurringAmountList) {
        this.recurringAmountList = recurringAmountList;
    }

    public void setReservationTime(Double reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setReviewImageUploadLimit(Integer reviewImageUploadLimit) {
        this.reviewImageUploadLimit = reviewImageUploadLimit;
    }

    public void setRfidLimitPerOrder(Integer rfidLimitPerOrder) {
        this.rfidLimitPerOrder = rfidLimitPerOrder;
    }

    public void setRfidPrice(Double rfidPrice) {
        this.rfidPrice = rfidPrice;
    }

    public void setSGST(Double SGST) {
        this.SGST = SGST;
    }

    public void setStationImageUploadLimit(Integer stationImageUploadLimit) {
        this.stationImageUploadLimit = stationImageUploadLimit;
    }

    public void setStripeKeys(ArrayList<Stripe> stripeKeys) {
        this.stripeKeys = stripeKeys;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setSupportMobileNumber(String supportMobileNumber) {
        this.supportMobileNumber = supportMobileNumber;
    }

    public void setTermsOfUseUrl(String termsOfUseUrl) {
        this.termsOfUseUrl = termsOfUseUrl;
    }

    /**
     * Non-static inner class, so creating one, as getRecurringAmountList does, needs an enclosing
     * Config instance.
     */
    public class RecurringAmount {
        @SerializedName("amount")
        @Expose
        private Double amount;

        /**
         * The null check avoids unboxing a null. The int 0 is widened to double, so a missing
         * amount reads as 0.0.
         */
        public Double getAmount() {
            return amount == null ? 0 : amount;
        }

        public RecurringAmount(Double amount) {
            this.amount = amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }

    public class Stripe {
        @SerializedName("pk")
        @Expose
        private String pk;

        @SerializedName("currencyCode")
        @Expose
        private String currencyCode;

        /**
         * A null pk is replaced by an empty string first, so Utils.decode is never given null
         * here.
         */
        public String getPk() {
            return Utils.decode(pk == null ? "" : pk);
        }

        /**
         * Returning "" for a missing currency code lets getStripeKey call equalsIgnoreCase on the
         * result without a null check.
         */
        public String getCurrencyCode() {
            return currencyCode == null ? "" : currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }
    }

    public class Razorpay {
        @SerializedName("keyId")
        @Expose
        private String keyId;

        /**
         * Same null-to-empty step and Utils.decode call as Stripe.getPk.
         */
        public String getKeyId() {
            return Utils.decode(keyId == null ? "" : keyId);
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }
    }

    /**
     * Scans the list held by AppConfig.CONFIG, not this instance's own stripeKeys. Currency codes
     * are compared without regard to case, and the decoded pk of the first match is returned. With
     * no match or an empty list the result is "". For example, with entries USD then EUR and an
     * argument of "eur", the loop stops at index 1 and returns that entry's getPk().
     */
    public String getStripeKey(String currencyCode) {
        String stripeKey = "";
        // getStripeKeys is called again on each pass. When the list is missing, each call gives a
        // new empty list, so size() is 0 and the loop body never runs.
        for (int pos = 0; pos < AppConfig.CONFIG.getStripeKeys().size(); pos++) {
            // A null argument matches nothing, since equalsIgnoreCase returns false for null.
            if (AppConfig.CONFIG.getStripeKeys().get(pos).getCurrencyCode().equalsIgnoreCase(currencyCode)) {
                stripeKey = AppConfig.CONFIG.getStripeKeys().get(pos).getPk();
                break;
            }
        }
        // Still "" here when the loop ended without a match.
        return stripeKey;
    }
}
