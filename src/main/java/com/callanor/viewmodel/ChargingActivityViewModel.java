/*
 * Holds the observable state for a charging-activity screen and fills it from three network
 * requests. The state covers a busy flag, an error state, a receipt-sent flag, one selected
 * session item, a graph series and a list of items with paging counters. Each request method
 * checks connectivity, starts a performance trace, enqueues a Retrofit call and turns the
 * asynchronous result into LiveData updates or alert dialogs. Observers read the state through the
 * getters. The flag-based error state uses its first flag when offline, its third for timeouts and
 * I/O failures, and its second for everything else.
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
import com.callanor.api.SessionResponse;
import com.callanor.api.UserResponse;
import com.callanor.model.ChargingActivity;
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

/**
 * Every value is set with setValue, so setters and callbacks must run on the main thread;
 * Retrofit's default Android callbacks already run there.
 */
public class ChargingActivityViewModel extends ViewModel {

    private MutableLiveData<Boolean> progress;
    private MutableLiveData<Boolean> recieptStatus;
    private MutableLiveData<ErrorIdentifier> errorIdentifier;

    /**
     * Details of one session, replaced as a whole by getChargingActivityInfo.
     */
    private MutableLiveData<ChargingActivity.Item> chargingActivity;
    private MutableLiveData<ArrayList<ChargingActivity.Graph>> graphList;
    private MutableLiveData<ArrayList<ChargingActivity.Item>> chargingActivityList;

    /**
     * Paging state: currentPage is 0 until the first list response sets it to 1, and totalPages is
     * derived from that response; isLoading is changed only through its setter.
     */
    private MutableLiveData<Integer> currentPage;
    private MutableLiveData<Integer> totalPages;
    private MutableLiveData<Boolean> isLoading;
    private MutableLiveData<Boolean> isLastPage;

    /**
     * Every LiveData starts non-null (false flags, empty lists, zero pages, a blank item and a
     * blank error state), so observers never receive null as the first value.
     */
    public ChargingActivityViewModel() {
        progress = new MutableLiveData<>(false);
        recieptStatus = new MutableLiveData<>(false);
        errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
        graphList = new MutableLiveData<>(new ArrayList<>());
        chargingActivityList = new MutableLiveData<>(new ArrayList<>());
        chargingActivity = new MutableLiveData<>(new ChargingActivity.Item());
        currentPage = new MutableLiveData<>(0);
        totalPages = new MutableLiveData<>(0);
        isLoading = new MutableLiveData<>(false);
        isLastPage = new MutableLiveData<>(false);
    }

    public void setProgress(Boolean progress) {
        this.progress.setValue(progress);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public void setGraphList(ArrayList<ChargingActivity.Graph> graphList) {
        this.graphList.setValue(graphList);
    }

    public void setChargingActivityList(ArrayList<ChargingActivity.Item> chargingActivityList) {
        this.chargingActivityList.setValue(chargingActivityList);
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage.setValue(currentPage);
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages.setValue(totalPages);
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading.setValue(isLoading);
    }

    public void setIsLastPage(Boolean isLastPage) {
        this.isLastPage.setValue(isLastPage);
    }

    public void setChargingActivity(ChargingActivity.Item chargingActivity) {
        this.chargingActivity.setValue(chargingActivity);
    }

    /**
     * Set to true only by sendEmailReceipt after the server reports success.
     */
    public void setRecieptStatus(Boolean isReciept) {
        this.recieptStatus.setValue(isReciept);
    }

    /**
     * The getters return the same mutable objects, but typed as LiveData so callers see no setter.
     */
    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    public LiveData<ArrayList<ChargingActivity.Graph>> getGraphList() {
        return graphList;
    }

    public LiveData<ArrayList<ChargingActivity.Item>> getChargingActivityList() {
        return chargingActivityList;
    }

    public LiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public LiveData<Integer> getTotalPages() {
        return totalPages;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsLastPage() {
        return isLastPage;
    }

    /**
     * Shares its name with the fetch method below; the parameter lists tell the two overloads
     * apart.
     */
    public LiveData<ChargingActivity.Item> getChargingActivity() {
        return chargingActivity;
    }

    public LiveData<Boolean> getRecieptStatus() {
        return recieptStatus;
    }

    /**
     * Requests the first page (offset 0, LIST_LIMIT items) of the current user's activity between
     * timeStart and timeEnd, then publishes both the graph series and the item list.
     */
    public void getChargingActivity(Context context, String timeStart, String timeEnd, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            // Every callback branch clears this flag again before doing anything else.
            setProgress(true);
            Call<UserResponse.ChargingActivityData> call = ApiClient.Auth.getClient().create(ApiInterface.class).chargingActivity(User.getUuid(), AppConfig.ORG_ID, timeStart, timeEnd, 0, AppKeyValue.LIST_LIMIT, Utils.timestamp());

            // The trace is started before the call is enqueued and handed to AppLogger in both
            // callbacks.
            final Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();

            call.enqueue(new Callback<UserResponse.ChargingActivityData>() {
                @Override
                public void onResponse(Call<UserResponse.ChargingActivityData> call, Response<UserResponse.ChargingActivityData> response) {
                    setProgress(false);
                    AppLogger.response(response, myTrace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Any exception while mapping the body ends in the generic error
                            // state; the graph list may already have been published by then while
                            // the item list keeps its old value.
                            try {
                                ArrayList<ChargingActivity.Graph> graphList = new ArrayList<>();
                                for (int i = 0; i < response.body().getData().getGraphItems().size(); i++) {
                                    graphList.add(new ChargingActivity.Graph(response.body().getData().getGraphItems().get(i)));
                                }
                                setGraphList(graphList);
                                ArrayList<ChargingActivity.Item> chargingActivityList = new ArrayList<>();
                                // With no list in the body, the paging counters are left unchanged
                                // and an empty item list is published.
                                if (response.body().getData().getList() != null) {
                                    setCurrentPage(1);
                                    // The cast forces floating-point division: total 45 with limit
                                    // 20 gives 2.25, and the ceiling makes 3 pages, where integer
                                    // division would give 2.
                                    double pageCount = (double) response.body().getData().getList().getTotal() / response.body().getData().getList().getLimit();
                                    setTotalPages((int) Math.ceil(pageCount));
                                    // Reset first, so a previous last-page result does not carry
                                    // over to this range.
                                    setIsLastPage(false);

                                    // Example: total 20 with limit 20 gives 1 page, which equals
                                    // currentPage 1, so the list is marked as the last page.
                                    if (getCurrentPage().getValue() == (totalPages.getValue()))
                                        setIsLastPage(true);

                                    // The items replace the whole list rather than being appended,
                                    // because this request always loads page one.
                                    for (int i = 0; i < response.body().getData().getList().getItems().size(); i++) {
                                        chargingActivityList.add(new ChargingActivity.Item(response.body().getData().getList().getItems().get(i)));
                                    }
                                }
                                setChargingActivityList(chargingActivityList);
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
                public void onFailure(Call<UserResponse.ChargingActivityData> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, myTrace);
                    // SocketTimeoutException is itself an IOException, so both branches produce
                    // the same timeout/network flags.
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
     * Loads the details of one session by its id into chargingActivity, using the same progress
     * and error-state handling as the list request.
     */
    public void getChargingActivityInfo(final Context context, String sessionId, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<SessionResponse.ChargingActivityInfo> call = ApiClient.Auth.getClient().create(ApiInterface.class).chargingActivityInfo(sessionId, Utils.timestamp());

            final Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();

            call.enqueue(new Callback<SessionResponse.ChargingActivityInfo>() {
                @Override
                public void onResponse(Call<SessionResponse.ChargingActivityInfo> call, Response<SessionResponse.ChargingActivityInfo> response) {
                    setProgress(false);
                    AppLogger.response(response, myTrace);
                    if (response.isSuccessful()) {
                        // The body status is checked in addition to the HTTP success code; a
                        // non-success status is treated as a generic error.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            setChargingActivity(new ChargingActivity.Item(response.body().getData()));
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
                public void onFailure(Call<SessionResponse.ChargingActivityInfo> call, Throwable t) {
                    AppLogger.response(call, t, myTrace);
                    setProgress(false);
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
     * Unlike the two fetch methods, this one reports progress and outcome through modal Alert
     * dialogs rather than LiveData. The only state change is the receipt flag, which is set on the
     * view model passed in rather than on this one.
     */
    public void sendEmailReceipt(final Context context, String sessionId, ChargingActivityViewModel chargingActivityViewModel, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            // The dialog is hidden first in both callbacks, so it is closed whatever the outcome.
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).sendEmailReceipt(sessionId, Utils.timestamp());

            final Trace myTrace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            myTrace.start();

            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    Alert.hideProgress();
                    AppLogger.response(response, myTrace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            chargingActivityViewModel.setRecieptStatus(true);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.receipt_sent_to_email));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        // HTTP errors other than an expired session get a server-failure message,
                        // while a successful response with an unknown status gets a general one.
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, myTrace);
                    // Failures are not classified here; the throwable is passed to the shared
                    // handler together with the context.
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            // When offline, only the no-connection dialog is shown: no progress dialog, trace or
            // request.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }
}
