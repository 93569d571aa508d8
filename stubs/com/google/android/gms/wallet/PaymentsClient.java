// Stand-in for com.google.android.gms.wallet.PaymentsClient (Google Pay, a billing service): it
// answers that the user is not ready to pay and pays nothing. Only a test's own call to
// setTestAnswers can make it ready and give the payment data it answers with.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The client of Google Pay for one activity.
 */
public final class PaymentsClient {

    private static boolean readyToPay;
    private static String paymentDataJson;

    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.options = options;
    }

    /**
     * Stand-in only, for tests: whether the user can pay, and the payment data of the payment
     * sheet (null: the sheet answers with an error). Tests reset it with (false, null).
     */
    public static void setTestAnswers(boolean ready, String paymentData) {
        readyToPay = ready;
        paymentDataJson = paymentData;
    }

    /**
     * Neither request is read and options is unused, so malformed JSON still gets an answer,
     * unlike the real client, which fails an invalid request.
     */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (!readyToPay || paymentDataJson == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "Google Pay is not available")));
        }
        return Tasks.forResult(PaymentData.fromJson(paymentDataJson));
    }
}
