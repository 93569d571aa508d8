/*
 * Models for RFID cards: ordering cards, registering an external card, changing a card's status,
 * listing cards, and order history. The request classes fill uuid and organization from User and
 * AppConfig when built. The response classes use copy constructors and getters that turn null JSON
 * fields into empty or zero values.
 */
package com.callanor.model;

import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RFID {
    public static class RFIDRequest {
        public String customerId;
        public String cardNo;
        public String paymentType;
        public String uuid;
        public int noOfRFIDCards;
        public int noOfFOBCards;
        public double amount;
        public AddressInfo address;
        public String currencyCode;
        public int orgId;
        public String orgName;

        /**
         * An order defaults to the wallet payment type and to the user's currency. Zero card
         * counts and a zero amount must be set by the caller.
         */
        public RFIDRequest() {
            customerId = "";
            cardNo = "";
            paymentType = AppKeyValue.WALLET;
            uuid = User.getUuid();
            noOfRFIDCards = 0;
            noOfFOBCards = 0;
            amount = 0.00;
            currencyCode = User.getCurrencyCode();
            orgId = AppConfig.ORG_ID;
            orgName = AppConfig.ORG_NAME;
            // A non-null empty address is given, so callers can fill it in directly.
            address = new AddressInfo();
        }
    }

    public static class NewRFIDCard {
        public String uuid;
        public String cardType;
        public String rfidHex;
        public String status;
        public int orgId;
        public String orgName;

        public NewRFIDCard() {
            uuid = User.getUuid();
            // Registration always starts with the fixed type "External-RFID". The caller supplies
            // rfidHex and status.
            cardType = "External-RFID";
            rfidHex = "";
            status = "";
            orgId = AppConfig.ORG_ID;
            orgName = AppConfig.ORG_NAME;
        }
    }

    public static class RFIDStatusChange {
        public String uuid;
        public String rfidHex;
        public int orgId;
        public String orgName;

        public RFIDStatusChange() {
            uuid = User.getUuid();
            rfidHex = "";
            orgId = AppConfig.ORG_ID;
            orgName = AppConfig.ORG_NAME;
        }
    }

    public static class RFIDCard {
        public RFIDCard() {
            orgId = 0;
            rfidHex = "";
            cardType = "";
            status = "";
        }

        /**
         * A null cardType is copied as "RFID", but getCardType() returns "" for null. A raw card
         * with no type therefore reads "" before copying and "RFID" after.
         */
        public RFIDCard(RFIDCard rfidCard) {
            orgId = rfidCard.orgId == null ? 0 : rfidCard.orgId;
            rfidHex = rfidCard.rfidHex == null ? "" : rfidCard.rfidHex;
            cardType = rfidCard.cardType == null ? "RFID" : rfidCard.cardType;
            status = rfidCard.status == null ? "" : rfidCard.status;
        }

        /**
         * The boxed types let missing JSON keys stay null. The getters below map those nulls to 0
         * or "".
         */
        @Expose
        @SerializedName("orgId")
        private Integer orgId;

        @Expose
        @SerializedName("rfidHex")
        private String rfidHex;

        @Expose
        @SerializedName("cardType")
        private String cardType;

        @Expose
        @SerializedName("status")
        private String status;

        public Integer getOrgId() {
            return (this.orgId == null) ? 0 : this.orgId;
        }

        public String getCardType() {
            return (this.cardType == null) ? "" : this.cardType;
        }

        public String getRfidHex() {
            return (this.rfidHex == null) ? "" : this.rfidHex;
        }

        public String getStatus() {
            return (this.status == null) ? "" : this.status;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setOrgId(Integer orgId) {
            this.orgId = orgId;
        }

        public void setRfidHex(String rfidHex) {
            this.rfidHex = rfidHex;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * This is a non-static inner class, so building one needs an enclosing RFID instance, as in
     * rfid.new RFIDRequestHistory().
     */
    public class RFIDRequestHistory {
        public RFIDRequestHistory() {
            orderId = "";
            dateTime = "";
            count = 0;
            amount = 0.0;
            address = new AddressInfo();
        }

        public RFIDRequestHistory(RFIDRequestHistory rfidRequestHistory) {
            orderId = rfidRequestHistory.orderId == null ? "" : rfidRequestHistory.orderId;
            dateTime = rfidRequestHistory.dateTime == null ? "" : rfidRequestHistory.dateTime;
            count = rfidRequestHistory.count == null ? 0 : rfidRequestHistory.count;
            amount = rfidRequestHistory.amount == null ? 0.00 : rfidRequestHistory.amount;
            // A non-null address is shared by reference with the source, not duplicated.
            address = rfidRequestHistory.address == null ? new AddressInfo() : rfidRequestHistory.address;
        }

        @Expose
        @SerializedName("address")
        private AddressInfo address;

        @Expose
        @SerializedName("amount")
        private Double amount;

        @Expose
        @SerializedName("count")
        private Integer count;

        /**
         * The JSON key "date" is stored in dateTime.
         */
        @Expose
        @SerializedName("date")
        private String dateTime;

        @Expose
        @SerializedName("orderId")
        private String orderId;

        public Integer getCount() {
            return (this.count == null) ? 0 : this.count;
        }

        public Double getAmount() {
            return (this.amount == null) ? 0.00 : this.amount;
        }

        /**
         * With a null address, each call returns a new empty AddressInfo, so edits made to it are
         * not kept.
         */
        public AddressInfo getAddress() {
            return (this.address == null) ? new AddressInfo() : this.address;
        }

        public String getDateTime() {
            return (this.dateTime == null) ? "" : this.dateTime;
        }

        public String getOrderId() {
            return (this.orderId == null) ? "" : this.orderId;
        }

        public void setAddress(AddressInfo address) {
            this.address = address;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

}
