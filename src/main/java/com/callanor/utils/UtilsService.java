/*
 * Static helpers that reach the backend or local storage: getConfig fetches the app configuration
 * into AppConfig.CONFIG, deleteAllCurrentScreen clears the current-screen record for the stored
 * FCM token, and clearAllSearchHistory empties two Room history tables. Network calls are skipped
 * when Connectivity reports offline and run asynchronously through Retrofit's enqueue. Each is
 * timed by a Firebase Performance trace started before the call and handed to AppLogger in
 * whichever callback runs.
 */
package com.callanor.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.room.Room;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.model.User;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilsService {

    @SuppressLint("InlinedApi")
    public static void getConfig(final Context context) {

        // English is set as the default first so the time zone names read below come out in
        // English; this changes the default locale for the whole process.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        String timeZoneAbbreviation = TimeZone.getDefault().getDisplayName();
        // Dropping lowercase letters and then spaces reduces a long name to its initials, e.g.
        // Central European Standard Time becomes CEST.
        timeZoneAbbreviation = timeZoneAbbreviation.replaceAll("([a-z])", "").replace(" ", "");
        // Short standard-time name of the same zone, ignoring daylight saving.
        String utcTimeOffset = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT);

        if (Connectivity.isOnline(context)) {
            Call<InfoResponse.Configuration> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .config(AppConfig.ORG_ID, User.getUuid(), AppConfig.DEVICE_TYPE, timeZoneAbbreviation, utcTimeOffset, Utils.timestamp());
            Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            call.enqueue(new Callback<InfoResponse.Configuration>() {
                @SuppressLint("HardwareIds")
                public void onResponse(@NotNull Call<InfoResponse.Configuration> call, @NotNull Response<InfoResponse.Configuration> response) {

                    AppLogger.response(response, myTrace);

                    if (response.isSuccessful()) {
                        // Success needs both an HTTP 2xx and a body status of 200; anything else
                        // shows the server-failed toast and leaves AppConfig.CONFIG as it was.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {

                            AppConfig.CONFIG = response.body().getConfig();

                        } else {
                            Toast.makeText(context, context.getString(R.string.server_failed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.server_failed), Toast.LENGTH_SHORT).show();
                    }
                }

                public void onFailure(@NotNull Call<InfoResponse.Configuration> call, @NotNull Throwable t) {
                    AppLogger.response(call, t, myTrace);
                    Toast.makeText(context, context.getString(R.string.server_failed), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public static void deleteAllCurrentScreen(final Context context) {
        if (Connectivity.isOnline(context)) {
            DataProcessor dataProcessor = new DataProcessor(context);
            Call<InfoResponse.Status> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .currentScreen(dataProcessor.getString(dataProcessor.fcmToken), "");
            Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                public void onResponse(@NotNull Call<InfoResponse.Status> call, @NotNull Response<InfoResponse.Status> response) {

                    AppLogger.response(response, myTrace);
                }

                public void onFailure(@NotNull Call<InfoResponse.Status> call, @NotNull Throwable t) {
                    AppLogger.response(call, t, myTrace);
                }
            });
        }
    }

    public static void reportServerFailed(final Context context, Call call, String request, String response) {

        Connectivity.isOnline(context);

    }

    public static void clearAllSearchHistory(Context context) {
        try {
            AppDatabase mDb;

            // allowMainThreadQueries lets the deletes run synchronously on the calling thread; the
            // database is built and closed on each call. Any exception is swallowed, so a failure
            // can leave one or both tables uncleared with no sign to the caller.
            mDb = Room.databaseBuilder(context, AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            mDb.locationHistoryDao().deleteAll();
            mDb.stationHistoryDao().deleteAll();
            mDb.close();
        } catch (Exception ignored) {

        }
    }
}
