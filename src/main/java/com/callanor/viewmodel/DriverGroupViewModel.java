/*
 * Holds the driver group screen state as LiveData and runs two Retrofit calls on the authenticated
 * client. One call submits a join request for a group. The other loads the user's pending group
 * requests together with the group list. The join request reports its outcome through Alert
 * dialogs and a blocking progress dialog, while the load reports only through the progress and
 * errorIdentifier LiveData that observers read. Both calls check connectivity first, start a
 * Firebase Performance trace before enqueueing and hand that trace to AppLogger in whichever
 * callback runs, and a session-expired code forces logout through CommonViewModel.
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
import com.callanor.model.DriverGroup;
import com.callanor.model.ErrorIdentifier;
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
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverGroupViewModel extends ViewModel {
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Starts as a default ErrorIdentifier; driverGroupRequest sets the first flag only when
     * offline, the second for unsuccessful or unreadable responses and unexpected errors, and the
     * third for IOException failures, with one flag true at a time.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    private MutableLiveData<ArrayList<DriverGroup>>driverGroupList=new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<ArrayList<DriverGroup>> driverGroupRequestList =new MutableLiveData<>(new ArrayList<>());

    public void setProgress(Boolean value) {progress.setValue(value);}

    public void setErrorIdentifier(ErrorIdentifier value) {errorIdentifier.setValue(value);}

    /**
     * Fills a fresh list with a new DriverGroup built from each element, so each call emits a new
     * list instance; a null argument throws on value.size(), which driverGroupRequest catches and
     * turns into the server-failure flag.
     */
    public void setDriverGroupList(ArrayList<DriverGroup> value) {
        ArrayList<DriverGroup> driverGroupAdapterList= new ArrayList<>();
        for (int i = 0; i< value.size(); i++)
            driverGroupAdapterList.add(new DriverGroup(value.get(i)));
        driverGroupList.setValue(driverGroupAdapterList);
    }
    /**
     * Uses the same element-by-element rebuild as setDriverGroupList, but publishes to the pending
     * request list.
     */
    public void setDriverGroupRequestList(ArrayList<DriverGroup> value) {
        ArrayList<DriverGroup> driverGroupAdapterList= new ArrayList<>();
        for (int i = 0; i< value.size(); i++)
            driverGroupAdapterList.add(new DriverGroup(value.get(i)));
        driverGroupRequestList.setValue(driverGroupAdapterList);
    }

    /**
     * Uses Alert's blocking progress dialog instead of the progress LiveData and changes neither
     * list, so nothing here refreshes the lists after a successful request.
     */
    public void requestToJoinInDriverGroup(Context context, DriverGroup driverGroup, CommonViewModel commonViewModel){
        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class)
                    .requestToJoinInDriverGroup(driverGroup);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        // The body status is checked before the message text, so a SUCCESS status
                        // wins whatever the message says; the in-progress text must match exactly,
                        // ignoring case, and any other wording falls through to the status checks.
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS,context.getString(R.string.driver_group_request_submitted_successfully), commonViewModel,null);
                        }else if ("Request is in progress".equalsIgnoreCase(response.body().getMessage()))
                            Alert.alertCustomDone(context, null, context.getString(R.string.request_in_progress));
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                    else {
                        // An unsuccessful HTTP response is also compared against SESSION_EXPIRED,
                        // so that value forces logout whether it arrives as the HTTP code or as
                        // the body status.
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
                    // Transport failures go to Utils.errorHandler for the user message, instead of
                    // the flag switch that driverGroupRequest uses.
                    Utils.errorHandler(context, error);
                }
            });
        }
        else
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
    }

    /**
     * Loads both lists in one call, sending the user's uuid, AppConfig.ORG_ID and the current
     * timestamp; results and errors land only in LiveData, whose setValue must run on the main
     * thread.
     */
    public  void driverGroupRequest(Context context, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<UserResponse.DriverGroupRequestList> call = ApiClient.Auth.getClient().create(ApiInterface.class)
                    .driverGroupRequest(User.getUuid(), AppConfig.ORG_ID, Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<UserResponse.DriverGroupRequestList>() {
                @Override
                public void onResponse(Call<UserResponse.DriverGroupRequestList> call, Response<UserResponse.DriverGroupRequestList> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // The request list is published before the group list, so if
                                // reading the group list throws, observers keep the new request
                                // list alongside the error flag set in the catch.
                                setDriverGroupRequestList(response.body().getData().getDriverGroupRequest());
                                setDriverGroupList(response.body().getData().getDriverGroupList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                        else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                    else {
                        if (response.code()== ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null,context.getString(R.string.session_expired), commonViewModel,null);
                        else
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }
                @Override
                public void onFailure(Call<UserResponse.DriverGroupRequestList> call, Throwable error) {
                    setProgress(false);
                    AppLogger.response(call, error, trace);
                    // SocketTimeoutException is itself an IOException, so both branches set the
                    // same network flag; any other throwable counts as a server failure.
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
            // No call is made while offline; progress is cleared and only the first flag is set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    public LiveData<ArrayList<DriverGroup>> getDriverGroupList(){return driverGroupList;}
    public LiveData<ArrayList<DriverGroup>> getDriverGroupRequestList(){return driverGroupRequestList;}
    public LiveData<ErrorIdentifier> getErrorIdentifier(){return errorIdentifier;}
    public LiveData<Boolean> getProgress() {return progress;}

}
