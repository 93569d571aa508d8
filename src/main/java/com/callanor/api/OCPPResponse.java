/*
 * A Gson model of the OCPP reply, read through two string getters that return null for a missing
 * key.
 */
package com.callanor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OCPP request. Unlike the other replies it has no envelope: "status" is a word such
 * as "Accepted" or "Rejected", and "message" gives the reason.
 */
public class OCPPResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A text value to compare as a word. This reply has no numeric status code.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
