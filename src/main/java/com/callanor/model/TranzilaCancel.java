/*
 * Holds a TranzilaTK string exposed to Gson under that key and an unannotated Response string,
 * both starting empty.
 */
package com.callanor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranzilaCancel {

    @Expose
    @SerializedName("TranzilaTK")
    private String TranzilaTK;
    private String Response;

    public TranzilaCancel() {
        this.Response = "";
        this.TranzilaTK = "";
    }
}
