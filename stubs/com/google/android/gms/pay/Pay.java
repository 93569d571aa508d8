// Stand-in for com.google.android.gms.pay.Pay (Google Pay API for passes): its client answers that
// the API is not available (status 2, not eligible) and saves no pass; savePasses then answers the
// activity with the save-error result 2. Only a test's own call to setTestAvailability can make it
// available (status 0); a pass with valid JSON is then saved (RESULT_OK).
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Entry point of the Pay API.
 */
public final class Pay {

    private static final int AVAILABLE = 0;
    private static final int NOT_ELIGIBLE = 2;
    private static final int SAVE_ERROR = 2;

    private static int availability = NOT_ELIGIBLE;

    private Pay() {
    }

    /**
     * Stand-in only, for tests: the availability status the client answers (0 available).
     */
    public static void setTestAvailability(int status) {
        availability = status;
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient() {
            @Override
            public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
                return Tasks.forResult(availability);
            }

            @Override
            public void savePasses(String json, Activity caller, int requestCode) {
                Intent data = new Intent();
                int resultCode = Activity.RESULT_OK;
                try {
                    if (availability != AVAILABLE) {
                        throw new JSONException("The Pay API is not available on this device");
                    }
                    // Only whether the text parses as a JSON object is checked, and the user is
                    // never asked, so RESULT_CANCELED never comes back, unlike the real API, which
                    // shows Google Wallet's save screen that the user can cancel.
                    new JSONObject(json);
                } catch (JSONException e) {
                    resultCode = SAVE_ERROR;
                    data.putExtra("extra_api_error_message", e.getMessage());
                }
                int code = resultCode;
                new Handler(Looper.getMainLooper()).post(() -> deliver(caller, requestCode, code, data));
            }
        };
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
