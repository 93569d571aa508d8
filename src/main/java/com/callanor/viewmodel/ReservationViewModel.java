/*
 * Loads the reservations for the user UUID held by User and the configured organisation, and
 * exposes them to a screen as LiveData together with a loading flag, an error descriptor and a
 * selected row. reservationList checks connectivity, raises the progress flag and enqueues an
 * asynchronous Retrofit call timed by a Firebase Performance trace. On completion it clears
 * progress and either publishes the list or replaces the ErrorIdentifier. Every setter uses
 * setValue, so each must run on the main thread.
 */
package com.callanor.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.UserResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Reservation;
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

public class ReservationViewModel extends ViewModel {

    /**
     * Starts false and is true only while the request is in flight; every callback branch and the
     * offline path set it back to false.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Starts as a default ErrorIdentifier. Each failure replaces it with a new one in which
     * exactly one of three flags is set: the first when offline, the second for server or
     * unreadable responses, the third for timeouts and other I/O failures.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Starts as an empty list so observers get a list before the first load; a successful call
     * replaces the whole list rather than appending to it.
     */
    private MutableLiveData<ArrayList<Reservation>> reservationList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Holds -1 until a caller picks a row; nothing in this class reads it.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    public void setProgress(Boolean value) {
        progress.setValue(value);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public void setReservationList(ArrayList<Reservation> reservation) {
        reservationList.setValue(reservation);
    }

    public void setSelectedPosition(Integer position) {
        selectedPosition.setValue(position);
    }

    /**
     * Returns at once; results arrive only through the LiveData fields. The Context is used for
     * the connectivity check and again inside the callback for the session-expired dialog, so it
     * must still be usable when the call completes.
     */
    public void reservationList(Context context, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<UserResponse.ReservationList> call = ApiClient.Auth.getClient().create(ApiInterface.class).reservationList(User.getUuid(), AppConfig.ORG_ID, Utils.timestamp());

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<UserResponse.ReservationList>() {
                @Override
                public void onResponse(Call<UserResponse.ReservationList> call, Response<UserResponse.ReservationList> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        // The null check stops an empty body from throwing here; a body whose
                        // status is not SUCCESS gets the same server-error flag as an HTTP
                        // failure.
                        if (response.body() != null && response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // This catch turns a missing list into the same server error
                                // instead of a crash.
                                setReservationList(response.body().getReservationList());
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.ReservationList> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);
                    // SocketTimeoutException is itself an IOException, so both branches set the
                    // same network flag; any other Throwable counts as a server error.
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
            // No request is made offline; progress is forced false and only the first error flag
            // is raised.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Observers receive these as LiveData and cannot call setValue; changes go through the public
     * setters.
     */
    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ArrayList<Reservation>> getReservationList() {
        return reservationList;
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }
}
