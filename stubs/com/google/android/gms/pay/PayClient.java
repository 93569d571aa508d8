// Stand-in for com.google.android.gms.pay.PayClient (Google Pay API for passes, play-services-pay).
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Saves passes to Google Wallet.
 */
public interface PayClient {

    /** The availability of the Pay API for a request type: 0 available, 2 not eligible. */
    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    /** Answers in the activity's onActivityResult: RESULT_OK, or 2 with "extra_api_error_message". */
    void savePasses(String json, Activity activity, int requestCode);
}
