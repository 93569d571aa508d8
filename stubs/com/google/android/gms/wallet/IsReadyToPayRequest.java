// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Pay): the JSON request
// asking whether the user can pay.
package com.google.android.gms.wallet;

/**
 * An is-ready-to-pay request, kept as its JSON.
 */
public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("isReadyToPayRequestJson cannot be null!");
        }
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
