/*
 * Holds the charging-session screen state as LiveData and fills it from Retrofit calls.
 * checkActiveSession and chargingSession each pick a logged-in or guest endpoint from
 * User.session() and publish whether a session is running. When the server reports no running
 * session but the caller passed a session id, chargingSession falls back to
 * chargingSessionBasedOnSessionId. getPowerActiveImportValues fetches power readings, which
 * setPowerActiveImport thins out and converts. The isAppLoader flag decides whether a call drives
 * the progress and error LiveData or stays silent, and activeSession and chargingSession are
 * static, so every instance reads and writes the same two values.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.ChargingSessionActivity;
import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.api.SessionResponse;
import com.callanor.model.ChargingSession;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataProcessor;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChargingSessionViewModel extends ViewModel {

    /**
     * Static, so every ChargingSessionViewModel instance and its observers share one
     * running-session flag; setActiveSession writes here even though it goes through this.
     */
    public static MutableLiveData<Boolean> activeSession = new MutableLiveData<>(false);
    /**
     * Static and shared like activeSession; starts as an empty ChargingSession so observers get a
     * non-null value before any response arrives.
     */
    public static MutableLiveData<ChargingSession> chargingSession = new MutableLiveData<>(new ChargingSession());
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * This class builds its three flags as: first for no connectivity, second for a server or
     * unexpected error, third for a timeout or other IO failure.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Holds the thinned, unit-converted readings produced by setPowerActiveImport, not the raw
     * server list.
     */
    private MutableLiveData<ArrayList<ChargingSession.PowerActiveImport>> powerActiveImportList = new MutableLiveData<>(new ArrayList<>());

    /**
     * Each setter uses setValue, so it has to be called on the main thread.
     */
    public void setActiveSession(Boolean val) {
        this.activeSession.setValue(val);
    }

    public void setProgress(Boolean val) {
        this.progress.setValue(val);
    }

    public void setErrorIdentifier(ErrorIdentifier val) {
        this.errorIdentifier.setValue(val);
    }

    public void setChargingSession(ChargingSession val) {
        this.chargingSession.setValue(val);
    }

    /**
     * Builds a new list, and each kept reading is copied through the PowerActiveImport copy
     * constructor before its power, unit and time are changed.
     */
    public void setPowerActiveImport(ArrayList<ChargingSession.PowerActiveImport> list) {
        ArrayList<ChargingSession.PowerActiveImport> powerActiveImportList = new ArrayList<>();
        ChargingSession.PowerActiveImport powerActiveImport = new ChargingSession.PowerActiveImport();

        // Sample roughly 9 points from the list, always keeping the last one
        int divider = 1;
        // Example: 20 readings give ceil(20 / 9.0) = 3, so indices 0, 3, 6, 9, 12, 15 and 18 are
        // kept plus the last index 19, eight points in all; 9 or fewer readings give 1 and keep
        // everything. An empty list gives 0, which is harmless because the loop body then never
        // runs to take i % 0.
        try {
            divider = (int) Math.ceil((list.size() / (double) 9));
        } catch (Exception e) {
        }

        for (int i = 0; i < list.size(); i++) {
            // The last-index test comes first so the final reading is always added even when its
            // index is not a multiple of divider, and the else-if stops it being added twice when
            // it is.
            if ((i + 1) == list.size()) {
                ChargingSession.PowerActiveImport obj = new ChargingSession.PowerActiveImport(list.get(i));
                // Readings in KWH are divided by 1000 and relabelled KW, e.g. 7400 becomes 7.4; a
                // zero or negative value keeps its number but still gets the KW label.
                if (obj.getPowerUnit().equalsIgnoreCase(AppKeyValue.KWH)) {
                    float power = obj.getPower();
                    if (power > 0) power = (float) (power / 1000);
                    obj.setPower(power);
                    obj.setPowerUnit(AppKeyValue.KW);
                }
                // Replaces the display time with the UTC date-time converted to local hour and
                // minute.
                obj.setTime(Utils.uTCDateTimeToLocalHourMinute(obj.getDateTime()));
                powerActiveImportList.add(obj);
            } else if ((i % divider) == 0) {
                // Same conversion as the last-reading branch, applied to every divider-th reading.
                ChargingSession.PowerActiveImport obj = new ChargingSession.PowerActiveImport(list.get(i));
                if (obj.getPowerUnit().equalsIgnoreCase(AppKeyValue.KWH)) {
                    float power = obj.getPower();
                    if (power > 0) power = (float) (power / 1000);
                    obj.setPower(power);
                    obj.setPowerUnit(AppKeyValue.KW);
                }
                obj.setTime(Utils.uTCDateTimeToLocalHourMinute(obj.getDateTime()));
                powerActiveImportList.add(obj);
            }
        }
        // Published once after the loop so observers see the finished list in one update.
        this.powerActiveImportList.setValue(powerActiveImportList);
    }

    /**
     * Only refreshes activeSession and, when viewSession is true and a session is running, opens
     * ChargingSessionActivity; it never touches progress or errors, and an offline device, HTTP
     * error or non-success status leaves the flag as it was.
     */
    public void checkActiveSession(Context context, boolean viewSession) {
        if (Connectivity.isOnline(context)) {
            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            String phone = User.getAddress().getMobile();

            // Built for the logged-in case first and replaced below for guests, so
            // User.getAddress() is read even when no one is logged in.
            Call<SessionResponse.Session> call = apiInterface.chargingSession(User.getUuid(), phone, Utils.timestamp());

            // Guests are identified by the device token, or by the temporary token stored through
            // DataProcessor when DEVICE_TOKEN is empty, and go through the AuthFree client instead
            // of Auth.
            if (!User.session()) {
                if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
                    apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
                    call = apiInterface.guestChargingSession(AppKeyValue.DEVICE_TOKEN, Utils.timestamp());
                } else {
                    DataProcessor dataProcessor = new DataProcessor(context);
                    apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
                    call = apiInterface.guestChargingSession(dataProcessor.getString(dataProcessor.deviceTempToken), Utils.timestamp());
                }
            }

            // A new trace is started per request and handed to AppLogger.response in both
            // callbacks.
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SessionResponse.Session>() {
                @Override
                public void onResponse(Call<SessionResponse.Session> call, Response<SessionResponse.Session> response) {
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // A non-empty session id is what marks a running session; an empty one
                            // clears the flag.
                            if (response.body().getData().getSessionId().length() > 0) {
                                setActiveSession(true);

                                if (viewSession) {
                                    Intent intent = new Intent(context, ChargingSessionActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                setActiveSession(false);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SessionResponse.Session> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                }
            });
        }
    }

    /**
     * Loads the running session into chargingSession. When isAppLoader is true the call shows and
     * clears progress and reports failures through errorIdentifier; when false it only updates the
     * session and flag values.
     */
    public void chargingSession(Context context, String sessionId, boolean isAppLoader, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            if (isAppLoader) {
                setProgress(true);
            }
            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            String phone = User.getAddress().getMobile();

            Call<SessionResponse.Session> call = apiInterface.chargingSession(User.getUuid(), phone, Utils.timestamp());

            if (!User.session()) {
                if (AppKeyValue.DEVICE_TOKEN.length() > 0) {
                    apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
                    call = apiInterface.guestChargingSession(AppKeyValue.DEVICE_TOKEN, Utils.timestamp());
                } else {
                    DataProcessor dataProcessor = new DataProcessor(context);
                    apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
                    call = apiInterface.guestChargingSession(dataProcessor.getString(dataProcessor.deviceTempToken), Utils.timestamp());
                }
            }

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SessionResponse.Session>() {
                @Override
                public void onResponse(Call<SessionResponse.Session> call, Response<SessionResponse.Session> response) {
                    // Progress is cleared before anything else so every response path ends the
                    // loader.
                    if (isAppLoader) {
                        setProgress(false);
                    }
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if (response.body().getData().getSessionId().length() > 0) {
                                setActiveSession(true);
                                // Wraps the response data in a new ChargingSession so observers
                                // receive a fresh object.
                                setChargingSession(new ChargingSession(response.body().getData()));
                            } else {
                                setActiveSession(false);
                                // No running session: if the caller passed an earlier session id,
                                // look that session up instead; chargingSessionBasedOnSessionId
                                // turns progress back on itself when isAppLoader is true.
                                if (sessionId.length() > 0) {
                                    chargingSessionBasedOnSessionId(context, sessionId, isAppLoader);
                                } else {
                                    // Only the loader resets to an empty ChargingSession; a
                                    // background call leaves the previous value in place.
                                    if (isAppLoader) {
                                        setChargingSession(new ChargingSession());
                                    }
                                }
                            }
                        } else {
                            if (isAppLoader) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                    } else {
                        if (isAppLoader) {
                            // An HTTP status equal to ResponseCode.SESSION_EXPIRED triggers the
                            // forced-logout alert with commonViewModel instead of the generic
                            // error flags.
                            if (response.code() == ResponseCode.SESSION_EXPIRED) {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            } else {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SessionResponse.Session> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (isAppLoader) {
                        setProgress(false);
                        // Timeouts and other IOExceptions both set the third flag; any other
                        // throwable sets the second.
                        if (t instanceof SocketTimeoutException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else if (t instanceof IOException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }
            });
        } else {
            // Offline is only reported to the loader; a background call just does nothing.
            if (isAppLoader) {
                setProgress(false);
                setErrorIdentifier(new ErrorIdentifier(true, false, false));
            }
        }
    }

    /**
     * Fetches one session by id, as chargingSession does when no session is running. Guests use
     * the AuthFree endpoint with only the id, no device token. A found session is published with
     * its status forced to COMPLETED, and activeSession is not touched.
     */
    public void chargingSessionBasedOnSessionId(Context context, String sessionId, boolean isAppLoader) {
        if (Connectivity.isOnline(context)) {
            if (isAppLoader) {
                setProgress(true);
            }
            ApiInterface apiInterface = ApiClient.Auth.getClient().create(ApiInterface.class);
            Call<SessionResponse.Session> call = apiInterface.chargingSessionBasedOnSessionId(sessionId, Utils.timestamp());

            if (!User.session()) {
                apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
                call = apiInterface.guestChargingSessionBasedOnSessionId(sessionId, Utils.timestamp());
            }

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SessionResponse.Session>() {
                @Override
                public void onResponse(Call<SessionResponse.Session> call, Response<SessionResponse.Session> response) {
                    if (isAppLoader) {
                        setProgress(false);
                    }
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if (response.body().getData().getSessionId().length() > 0) {
                                ChargingSession chargingSession = new ChargingSession(response.body().getData());
                                // A new StatusNotification replaces whatever the server sent, so
                                // any status in the response is discarded in favour of COMPLETED.
                                ChargingSession.StatusNotification statusNotification = new ChargingSession.StatusNotification();
                                statusNotification.setStatus(AppKeyValue.COMPLETED);
                                chargingSession.setStatusNotification(statusNotification);
                                setChargingSession(chargingSession);
                            } else {
                                if (isAppLoader) {
                                    setChargingSession(new ChargingSession());
                                }
                            }
                        } else {
                            if (isAppLoader) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                    } else {
                        if (isAppLoader) {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SessionResponse.Session> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (isAppLoader) {
                        setProgress(false);
                        if (t instanceof SocketTimeoutException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else if (t instanceof IOException) {
                            setErrorIdentifier(new ErrorIdentifier(false, false, true));
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }
            });
        } else {
            if (isAppLoader) {
                setProgress(false);
                setErrorIdentifier(new ErrorIdentifier(true, false, false));
            }
        }
    }

    /**
     * Fetches the power readings for a transaction id and passes a non-empty list to
     * setPowerActiveImport. It uses the AuthFree client whether or not a user is logged in, and
     * reports progress and every outcome through Alert dialogs rather than the LiveData error
     * fields.
     */
    public void getPowerActiveImportValues(Context context, String tranId, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            ApiInterface apiInterface = ApiClient.AuthFree.getClient().create(ApiInterface.class);
            Call<InfoResponse.PowerActiveImportList> call = apiInterface.powerActiveImportValues(tranId, Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<InfoResponse.PowerActiveImportList>() {
                @Override
                public void onResponse(Call<InfoResponse.PowerActiveImportList> call, Response<InfoResponse.PowerActiveImportList> response) {
                    AppLogger.response(response, trace);
                    // The progress dialog is hidden in both callbacks before any alert is shown.
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // An empty list and a non-success status give the same
                            // record-not-found alert; an HTTP error gives server-failed.
                            if (response.body().getList().size() > 0) {
                                setPowerActiveImport(response.body().getList());
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                            }
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.PowerActiveImportList> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    // Failure handling is passed to Utils.errorHandler with the same context.
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Getters expose the mutable fields as read-only LiveData; the two static fields are returned
     * through this, so every instance hands out the same objects.
     */
    public LiveData<Boolean> getActiveSession() {
        return this.activeSession;
    }

    public LiveData<ChargingSession> getChargingSession() {
        return this.chargingSession;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return this.errorIdentifier;
    }

    public LiveData<ArrayList<ChargingSession.PowerActiveImport>> getPowerActiveImport() {
        return this.powerActiveImportList;
    }

    public LiveData<Boolean> getProgress() {
        return this.progress;
    }
}
