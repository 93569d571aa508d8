/*
 * Writes debug logs and closes Firebase performance traces for Retrofit calls. When
 * AppConfig.ENVIRONMENT is TESTING, the response handlers only log; otherwise they tag the trace
 * with an outcome key and the request path, then stop it. The caller starts the trace and passes
 * it in, and under TESTING it is never stopped here.
 */
package com.callanor.utils;

import android.util.Log;

import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Response;

public class AppLogger {

    public static void log(String tag, String message) {
        // Case-insensitive here, while both response methods use equals, so a value of testing
        // writes logs and still records traces.
        if (AppConfig.ENVIRONMENT.equalsIgnoreCase("TESTING")) {
            Log.d(tag, message);
        }
    }

    public static void log(String tag, Object object) {
        if (AppConfig.ENVIRONMENT.equalsIgnoreCase("TESTING")) {
            Log.d(tag, new Gson().toJson(object));
        }
    }

    public static void response(Response response, Trace trace) {
        // Latency is the raw response's receive time minus its send time; any exception falls back
        // to 0.
        Long latency = 0L;
        try {
            latency = response.raw().receivedResponseAtMillis() - response.raw().sentRequestAtMillis();
        } catch (Exception ex) {
            latency = 0L;
        }
        if (AppConfig.ENVIRONMENT.equals("TESTING")) {
            AppLogger.log("Response", response.raw().request().url() + " (" + latency + "ms)");
        } else {
            if (response.isSuccessful()) {
                setTrace(trace, AppKeyValue.PERFORMANCE_TRACE_ATTRIBUTE_API, response.raw().request().url().url().getPath());
            } else {
                setTrace(trace, AppKeyValue.PERFORMANCE_TRACE_ATTRIBUTE_SERVER_FAILED, response.raw().request().url().url().getPath());
            }
        }
    }

    public static void response(Call call, Throwable t, Trace trace) {
        try {
            if (AppConfig.ENVIRONMENT.equals("TESTING")) {
                AppLogger.log("Response", call.request().url() + " " + t.getMessage());
            } else {
                // SocketTimeoutException is itself an IOException, so both branches record
                // Timeout, and only other throwables record Failed.
                if (t instanceof SocketTimeoutException) {
                    setTrace(trace, AppKeyValue.PERFORMANCE_TRACE_ATTRIBUTE_TIMEOUT, call.request().url().url().getPath());
                } else if (t instanceof IOException) {
                    setTrace(trace, AppKeyValue.PERFORMANCE_TRACE_ATTRIBUTE_TIMEOUT, call.request().url().url().getPath());
                } else {
                    setTrace(trace, AppKeyValue.PERFORMANCE_TRACE_ATTRIBUTE_SERVER_FAILED, call.request().url().url().getPath());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stopping the trace right after setting the attribute leaves each trace with one outcome; any
     * exception, such as one from a null trace, is swallowed.
     */
    private static void setTrace(Trace trace, String attributeKey, String attributeValue) {
        try {
            trace.putAttribute(attributeKey, attributeValue);
            trace.stop();
        } catch (Exception e) {
            // ignored
        }
    }

}
