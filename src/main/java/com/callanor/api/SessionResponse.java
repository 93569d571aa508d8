/*
 * Gson models for session replies. Each holds an int status and a data object, and its getter
 * returns a fresh default object when data is missing, so it never returns null.
 */
package com.callanor.api;

import com.callanor.model.ChargingActivity;
import com.callanor.model.ChargingSession;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Replies that carry one charging session or one finished session's details under "data".
 */
public class SessionResponse {

    public static class Session {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private ChargingSession data;

        public int getStatus() {
            return status;
        }

        /**
         * When "data" is absent, returns a new ChargingSession, whose empty session id means no
         * running session.
         */
        public ChargingSession getData() {
            return data == null ? new ChargingSession() : data;
        }
    }

    /**
     * The details of one finished session, as a ChargingActivity.Item.
     */
    public static class ChargingActivityInfo {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private ChargingActivity.Item data;

        public int getStatus() {
            return status;
        }

        /**
         * When "data" is absent, returns a new empty Item.
         */
        public ChargingActivity.Item getData() {
            // A new Item on each call when data is missing. It is never stored back.
            return data == null ? new ChargingActivity.Item() : data;
        }
    }
}
