// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (Google Pay): the JSON request for a
// payment.
package com.google.android.gms.wallet;

/**
 * A payment request, kept as its JSON.
 */
public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) {
            throw new NullPointerException("paymentDataRequestJson cannot be null!");
        }
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
