/*
 * Manages the user's electric vehicle list as LiveData and runs four Retrofit calls on the
 * authenticated client. The add, edit and delete calls report to the user through Alert dialogs,
 * and evList loads the list into LiveData. When a change call succeeds, it triggers evList on the
 * passed EVViewModel and getUser on the passed UserViewModel and then shows a success alert, so
 * both reloads run while the alert is up. Every call checks connectivity first, starts a Firebase
 * Performance trace before enqueueing and hands that trace to AppLogger in the callback. The list
 * field is static and shared by every instance, while progress and errors belong to each instance.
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
import com.callanor.model.EV;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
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

public class EVViewModel extends ViewModel {
    /**
     * Because this field is static, it outlives any single ViewModel and every EVViewModel
     * observes the same list; a load started on one instance reaches observers of all the others,
     * while the progress and error flags stay per instance.
     */
    private static MutableLiveData<ArrayList<EV>> evList = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());

    public void setProgress(Boolean value) {progress.setValue(value);}

    public void setErrorIdentifier(ErrorIdentifier value) {errorIdentifier.setValue(value);}

    /**
     * Publishes the given list object itself without copying it, unlike the DriverGroupViewModel
     * setters, so the caller's list becomes the observed one.
     */
    public void setEVList(ArrayList<EV> value) {evList.setValue(value);}

    /**
     * The refresh goes to the evViewModel argument, not necessarily to this instance; the list is
     * shared either way, but progress and error flags from the reload reach only the observers of
     * the instance passed in.
     */
    public  void addEV(Context context, EV ev, CommonViewModel commonViewModel, UserViewModel userViewModel, EVViewModel evViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).addEV(ev);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Both reloads are only enqueued here and complete after the success
                            // alert is shown; they go to the passed evViewModel and userViewModel,
                            // not to this instance.
                            evViewModel.evList(context, commonViewModel);
                            userViewModel.getUser(context, commonViewModel, userViewModel, false);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS,context.getString(R.string.ev_added_successfully), commonViewModel,null);
                        }
                        else {
                            // Known validation messages are matched by exact text, ignoring case,
                            // before the 401 check in the body. A different server wording falls
                            // through to the generic failure message. A null message falls through too.
                            if ("Invalid parameter make".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_make));
                            else if ("Invalid parameter model".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_model));
                            else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED)
                                Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                            else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        // Responses outside the 2xx range bypass the message checks; the HTTP code
                        // alone decides between forced logout and the generic failure alert.
                        if (response.code()== ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }
                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable error) {
                    // On a transport failure the list is not reloaded; Utils.errorHandler picks
                    // the message to show.
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    Utils.errorHandler(context, error);
                }
            });
        }
        else
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
    }

    /**
     * Follows the same flow as addEV, but calls editEV on the API, shows an updated-success text
     * and recognises one more known message.
     */
    public  void editEV(Context context, EV ev, CommonViewModel commonViewModel, UserViewModel userViewModel, EVViewModel evViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).editEV(ev);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            evViewModel.evList(context, commonViewModel);
                            userViewModel.getUser(context, commonViewModel, userViewModel, false);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS,context.getString(R.string.ev_updated_successfully), commonViewModel,null);
                        }
                        else {
                            // The message checks run before the body status check, so a body with
                            // SESSION_EXPIRED status and one of these three messages shows the
                            // matching validation alert instead of forcing logout.
                            if ("Invalid parameter make".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_make));
                            else if ("Invalid parameter model".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_model));
                            else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                            else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED)
                                Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                            else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        if (response.code()== ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }
                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable error) {
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    Utils.errorHandler(context, error);
                }
            });
        }
        else
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
    }

    /**
     * Sends only vehicleId and the user's uuid; on success the list is rebuilt from the server by
     * evList instead of removing an item locally.
     */
    public  void deleteEV(Context context, int position, long vehicleId, CommonViewModel commonViewModel, UserViewModel userViewModel, EVViewModel evViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).deleteEV(vehicleId, User.getUuid());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            evViewModel.evList(context, commonViewModel);
                           userViewModel.getUser(context, commonViewModel, userViewModel, false);
                            // This success alert uses the overload without the CommonViewModel and
                            // trailing argument that add and edit pass.
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS,context.getString(R.string.ev_removed_successfully));
                        }
                        else {
                            // Only the record-not-found message is recognised here; the make and
                            // model messages fall through to the generic failure alert.
                            if ("Record Not Found".equalsIgnoreCase(response.body().getMessage()))
                                Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                            else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED)
                                Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                            else
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        if (response.code()== ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }
                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable error) {
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    Utils.errorHandler(context, error);
                }
            });
        }
        else
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
    }

    /**
     * Uses the progress LiveData instead of a dialog, so it can run behind the alerts shown by the
     * change calls; each call sends the uuid with a fresh timestamp from Utils.
     */
    public  void evList(Context context, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<UserResponse.EVList> call = ApiClient.Auth.getClient().create(ApiInterface.class).evList(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<UserResponse.EVList>() {
                @Override
                public void onResponse(Call<UserResponse.EVList> call, Response<UserResponse.EVList> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Any exception while reading the list from the body becomes the
                            // server-failure flag instead of escaping the callback; a null list is
                            // published as it is, since setEVList does not iterate it.
                            try {
                                setEVList(response.body().getEvList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                        else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                    else {
                        // A session-expired HTTP code forces logout and sets no error flag, so
                        // observers see only that progress was cleared.
                        if (response.code()== ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }
                @Override
                public void onFailure(Call<UserResponse.EVList> call, Throwable error) {
                    setProgress(false);
                    AppLogger.response(call, error, trace);
                    // Timeouts and other IOExceptions share the third flag, because
                    // SocketTimeoutException is an IOException; any other throwable sets the
                    // server-failure flag.
                    if (error instanceof SocketTimeoutException)
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    else if (error instanceof IOException)
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    else
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                }
            });
        }
        else{
            // While offline no request is made; progress is cleared and the first flag is set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Returns the static list, so every instance hands out the same LiveData object.
     */
    public LiveData<ArrayList<EV>> getEVList(){return evList;}
    public LiveData<ErrorIdentifier> getErrorIdentifier(){return errorIdentifier;}
    public LiveData<Boolean> getProgress() {return progress;}

}
