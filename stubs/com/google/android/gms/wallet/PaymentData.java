// Stand-in for com.google.android.gms.wallet.PaymentData (Google Pay): the JSON answer of a payment,
// carried in the result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * A payment's data, kept as its JSON.
 */
public final class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    /**
     * The payment data in a result Intent, or null if it holds none.
     */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
