/*
 * Loads and saves the signed-in user's settings through the authenticated API client.
 * getSettings(context, commonViewModel) sets the progress flag, fetches the settings by user id,
 * and publishes them or an error flag set as LiveData. setSettings(context, settings,
 * commonViewModel) sends the settings and reports the result with alert dialogs. A session-expired
 * result in either call starts a forced logout.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.api.UserResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Settings;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsViewModel extends ViewModel {

    /**
     * Used only by the settings fetch; the save shows a progress dialog instead.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Starts as an empty Settings so observers have a value before the first fetch.
     */
    private MutableLiveData<Settings> settings = new MutableLiveData<>(new Settings());

    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public void setSettings(Settings settings) {
        this.settings.setValue(settings);
    }

    /**
     * This overload takes arguments and sends the request; the overload with no arguments only
     * returns the LiveData. Offline, it publishes (true,false,false) without making a request.
     */
    public void getSettings(final Context context, final CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            // The authenticated client and User.getUuid() mean a signed-in session is expected.
            Call<UserResponse.SettingsData> call = ApiClient.Auth.getClient().create(ApiInterface.class)
                    .getSettings(User.getUuid(), AppConfig.ORG_ID, Utils.timestamp());
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<UserResponse.SettingsData>() {
                @Override
                public void onResponse(Call<UserResponse.SettingsData> call, Response<UserResponse.SettingsData> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        // A reply with a non-success body status gets the generic error flags;
                        // session expiry is detected here only through the HTTP code below.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                setSettings(response.body().getSettings());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else {
                        // An HTTP status equal to ResponseCode.SESSION_EXPIRED leads to a forced
                        // logout dialog instead of an error flag.
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.SettingsData> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);
                    // Timeouts and other I/O failures share the (false,false,true) flags; anything
                    // else gets (false,true,false).
                    if (t instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else if (t instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }
            });
        } else {
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Overloads the one-argument setSettings: this one posts to the server and reports only
     * through dialogs, and it does not change the settings LiveData after a successful save.
     */
    public void setSettings(final Context context, Settings settings, final CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class)
                    .setSettings(settings);
            final Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        // Session expiry is checked both in the body status and in the HTTP code,
                        // so either form leads to a forced logout.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.settings_updated_successfully), commonViewModel, null);
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    // Network failures are passed to Utils.errorHandler instead of being published
                    // as error flags.
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    /**
     * Observers read fetched settings from here; a successful save does not update it.
     */
    public LiveData<Settings> getSettings() {
        return settings;
    }
}
