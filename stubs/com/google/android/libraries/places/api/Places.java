// Stand-in for com.google.android.libraries.places.api.Places (Places SDK, which needs Google's
// place servers): keeps the API key it is initialized with.
package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Entry point of the Places SDK.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        // The context is ignored here; only the key is kept.
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
