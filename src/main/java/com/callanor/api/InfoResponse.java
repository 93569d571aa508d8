/*
 * Gson models for replies of the info, payment and upload endpoints. Each nested class maps
 * status_code, status_message and data, and @Expose marks the fields that a Gson built to require
 * the annotation will read. Most getters for data replace a missing value with a fresh empty
 * object or list, so callers can read it without a null check. Status.getCreditCard and
 * Configuration.getConfig return the raw value.
 */
package com.callanor.api;

import com.callanor.model.ChargingSession;
import com.callanor.model.Config;
import com.callanor.model.CreditCard;
import com.callanor.model.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Replies of the info, payment and upload endpoints. Each nested class carries the usual
 * "status_code" and "status_message" keys beside a "data" key whose type differs per class.
 */
public class InfoResponse {

    /**
     * The generic status reply. Only the stripe/card POST fills "data", with the saved card.
     */
    public static class Status {
        /**
         * Read as an int. When the key is missing it stays 0.
         */
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private CreditCard creditCard;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns null whenever data was absent, because this getter has no fallback.
         */
        public CreditCard getCreditCard() {
            return creditCard;
        }
    }

    /**
     * Reply of the guest pre-authorization; "data" holds the uuid the guest session runs under.
     */
    public static class GuestAuthorizationStatus {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private Data data;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        /**
         * When "data" is absent, returns a new empty Data, whose uuid is null.
         */
        public Data getData() {
            // The fallback is made anew on each call and never stored, so two calls on an empty
            // reply give two different objects.
            return data == null ? new Data() : data;
        }

        public static class Data {
            @Expose
            @SerializedName("uuid")
            private String uuid;

            public String getUuid() {
                return uuid;
            }
        }
    }

    /**
     * Reply of an image upload; "data" holds the stored image's id and url.
     */
    public static class UploadImage {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private Data data;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        /**
         * When "data" is absent, returns a new empty Data, whose id and url are null.
         */
        public Data getData() {
            // Like GuestAuthorizationStatus, this returns a fresh Data on every call when data is
            // missing.
            return data == null ? new Data() : data;
        }

        public static class Data {
            @Expose
            @SerializedName("id")
            private Long id;
            @Expose
            @SerializedName("url")
            private String url;

            public Long getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * No fallback on getConfig, so a reply without "data" gives null, which callers treat as a
     * server failure.
     */
    public static class Configuration {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private Config config;

        public int getStatus() {
            return status;
        }

        /**
         * May be null, unlike the list and data getters of the other classes.
         */
        public Config getConfig() {
            return config;
        }
    }

    /**
     * Status plus the list of ChargingSession.PowerActiveImport entries under data.
     */
    public static class PowerActiveImportList {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private ArrayList<ChargingSession.PowerActiveImport> list;

        public int getStatus() {
            return status;
        }

        /**
         * When the value is null, returns a new empty list that is not stored.
         */
        public ArrayList<ChargingSession.PowerActiveImport> getList() {
            // Items added to the returned list are kept only when the reply had a data array. On
            // an empty reply they go away with the temporary list.
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class NetworkList {
        @Expose
        @SerializedName("status_code")
        private int status;
        @Expose
        @SerializedName("status_message")
        private String message;
        @Expose
        @SerializedName("data")
        private ArrayList<Network> networks;

        public int getStatus() {
            return status;
        }

        /**
         * When the value is null, returns a new empty list that is not stored.
         */
        public ArrayList<Network> getNetworks() {
            // Same rule as PowerActiveImportList: changes to the returned list stick only when
            // data was present.
            return networks == null ? new ArrayList<>() : networks;
        }
    }
}
