/*
 * Holds the review state for one station as LiveData: a rating graph, the current page of reviews,
 * paging counters and flags, a progress flag and an error descriptor. A load starts with
 * reviewGraph, whose successful response stores the graph and then calls reviewList with the
 * stored page and limit, so the two requests run one after the other. reviewList advances the page
 * counter and decides whether the last page was reached. addReview, updateReview and deleteReview
 * report through a blocking progress dialog and alerts instead of the LiveData, then reset the
 * page to 0 and reload the graph and list. All setters use setValue and must run on the main
 * thread.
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
import com.callanor.api.SiteResponse;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.RatingsAndReview;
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

public class ReviewViewModel extends ViewModel {

    /**
     * Raised by reviewGraph and again by the chained reviewList, so between the two requests it
     * briefly drops back to false.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Only the graph and list loads set it, with one of three flags true: offline, server or
     * unreadable response, or timeout and I/O failure. The add, update and delete methods report
     * through alerts instead.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());
    /**
     * Holds only the most recently loaded page, because setReviewList replaces the value rather
     * than appending.
     */
    private MutableLiveData<ArrayList<RatingsAndReview.Review>> reviewList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Holds -1 until a caller sets a position.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);
    /**
     * Page index sent to the server. Callers reset it to 0 before a reload, and a successful list
     * response advances it past the page that was loaded.
     */
    private MutableLiveData<Integer> currentPage = new MutableLiveData<>(0);
    /**
     * Page size for the first request; each successful list response overwrites it with the limit
     * the server reports.
     */
    private MutableLiveData<Integer> pageLimit = new MutableLiveData<>(50);
    /**
     * Changed only through isLoading(Boolean) by callers; the load methods here leave it as it is.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * Cleared at the start of each successful list response, and set true when the page counter
     * reaches the page count.
     */
    private MutableLiveData<Boolean> isLastPage = new MutableLiveData<>(false);
    /**
     * Static, so every ReviewViewModel instance shares one graph value, and that value outlives
     * any single view model.
     */
    private static MutableLiveData<RatingsAndReview.Graph> graph = new MutableLiveData<>(new RatingsAndReview.Graph());

    public void setProgress(Boolean value) {
        progress.setValue(value);
    }

    public void setErrorIdentifier(ErrorIdentifier errorIdentifier) {
        this.errorIdentifier.setValue(errorIdentifier);
    }

    public void setReviewList(ArrayList<RatingsAndReview.Review> review) {
        reviewList.setValue(review);
    }

    public void setSelectedPosition(Integer position) {
        selectedPosition.setValue(position);
    }

    public void setCurrentPage(int value) {
        currentPage.setValue(value);
    }

    public void setPageLimit(int value) {
        pageLimit.setValue(value);
    }

    /**
     * The one-argument isLoading and isLastPage set their flags; the no-argument overloads further
     * down return them.
     */
    public void isLoading(Boolean value) {
        isLoading.setValue(value);
    }

    public void isLastPage(Boolean value) {
        isLastPage.setValue(value);
    }

    /**
     * Builds a new Graph from the three values, so observers receive a fresh object on each
     * update.
     */
    public void setGraph(long stationId, float averageRating, ArrayList<RatingsAndReview.Count> countList) {
        graph.setValue(new RatingsAndReview.Graph(stationId, averageRating, countList));
    }

    /**
     * The list request is made on the reviewViewModel argument, using its stored page and limit,
     * and only after the graph response arrives. A failed graph request therefore never loads the
     * list.
     */
    public void reviewGraph(Context context, long stationId, ReviewViewModel reviewViewModel, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<SiteResponse.ReviewGraph> call = ApiClient.Auth.getClient().create(ApiInterface.class).reviewGraph(stationId, Utils.timestamp());

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SiteResponse.ReviewGraph>() {
                @Override
                public void onResponse(Call<SiteResponse.ReviewGraph> call, Response<SiteResponse.ReviewGraph> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    // Any unsuccessful HTTP status, including the session-expired code, is
                    // reported here as a server error; only reviewList and the edit methods show
                    // the forced-logout dialog.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                setGraph(stationId, response.body().getData().getAverageRating(), response.body().getData().getCountList());
                                // The stored page and limit are unboxed into int parameters, so a
                                // null in either throws here, and the surrounding catch turns that
                                // into a server error.
                                reviewViewModel.reviewList(context, stationId, reviewViewModel.getCurrentPage().getValue(), reviewViewModel.getPageLimit().getValue(), commonViewModel);
                            } catch (Exception e) {
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        } else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    } else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.ReviewGraph> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);
                    // SocketTimeoutException is an IOException, so both branches raise the same
                    // network flag.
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
            // Offline, neither the graph nor the list is requested, and only the first error flag
            // is set.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * The currentPage and pageLimit parameters, not the stored LiveData values, are what is sent
     * to the server and what the page advance below is based on.
     */
    public void reviewList(Context context, long stationId, int currentPage, int pageLimit, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            setProgress(true);
            Call<SiteResponse.ReviewList> call = ApiClient.Auth.getClient().create(ApiInterface.class).reviewList(stationId, User.getUuid(), currentPage, pageLimit, Utils.timestamp());

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<SiteResponse.ReviewList>() {
                @Override
                public void onResponse(Call<SiteResponse.ReviewList> call, Response<SiteResponse.ReviewList> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // The page advances past the one requested, so the last-page
                                // check below compares the count of pages loaded so far.
                                setCurrentPage(currentPage + 1);
                                // Adopting the server's limit keeps later requests and the
                                // page-count calculation in line with how the server actually
                                // paginates.
                                setPageLimit(response.body().getData().getLimit());

                                // Casting the total to double keeps the fraction. With a total of
                                // 120 and a limit of 50 this is 2.4, and ceil gives 3 pages. After
                                // loading page 0 the counter is 1, after page 1 it is 2, and after
                                // page 2 it is 3, which equals the page count and sets the
                                // last-page flag. A total of 100 gives exactly 2.0, so the flag is
                                // set after page 1.
                                double totalPages = (double) response.body().getData().getTotal() / response.body().getData().getLimit();
                                // Cleared first so that a reload starting again from page 0 can
                                // page forward once more after an earlier run reached the end.
                                isLastPage(false);

                                // Last page once the current page reaches the total page count
                                if (getCurrentPage().getValue() == (int) Math.ceil(totalPages)) {
                                    isLastPage(true);
                                }
                                // Only this page's reviews are published; keeping earlier pages is
                                // not done here.
                                setReviewList(response.body().getData().getReviewList());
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
                public void onFailure(Call<SiteResponse.ReviewList> call, Throwable t) {
                    setProgress(false);
                    AppLogger.response(call, t, trace);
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
     * Submits a new review. A SUCCESS status, or the server's already-exists message, resets the
     * page to 0 and reruns reviewGraph, which reloads the list from the first page, then shows an
     * alert. Offline, nothing is sent.
     */
    public void addReview(Context context, RatingsAndReview.Review review, long stationId, CommonViewModel commonViewModel, ReviewViewModel reviewViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).addReview(review);

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // The page must be reset before reviewGraph runs, because the chained
                            // reviewList reads the stored page when the graph response arrives.
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.thank_you_for_your_feedback));
                        } else if ("Review Already Exists".equalsIgnoreCase(response.body().getMessage())) {
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, null, context.getString(R.string.review_already_exist));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    // Network failures go to Utils.errorHandler with the Throwable instead of
                    // setting errorIdentifier, matching the alert-based reporting of this method.
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            // Offline, the user only sees an alert; no request is made and no state changes.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends the edited review. A SUCCESS status, or the server's record-not-found message, resets
     * the page and reloads the graph and list, so the screen shows what the server now holds.
     */
    public void updateReview(Context context, RatingsAndReview.Review review, long stationId, CommonViewModel commonViewModel, ReviewViewModel reviewViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).updateReview(review);

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.review_update_successfully));
                        } else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())) {
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    // Failures are reported through Utils.errorHandler; the review state is left
                    // unchanged.
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Sends only the review id and the user UUID from User; stationId is used just to reload the
     * graph and list afterwards.
     */
    public void deleteReview(Context context, Long reviewId, long stationId, CommonViewModel commonViewModel, ReviewViewModel reviewViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).deleteReview(reviewId, User.getUuid());

            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();

            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.review_removed_successfully));
                        } else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())) {
                            reviewViewModel.setCurrentPage(0);
                            reviewViewModel.reviewGraph(context, stationId, reviewViewModel, commonViewModel);
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else if (response.code() == ResponseCode.SESSION_EXPIRED) {
                        Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    // As in the other edit methods, a transport failure goes to Utils.errorHandler
                    // and leaves the page and the list as they were.
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            // Offline, the user only sees an alert, and the delete is not queued for later.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * The stored page that reviewGraph hands to reviewList; the edit methods reset it to 0 before
     * reloading.
     */
    public LiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier() {
        return errorIdentifier;
    }

    /**
     * Returns the static field, so every instance and observer sees the same graph.
     */
    public LiveData<RatingsAndReview.Graph> getGraph() {
        return graph;
    }

    public LiveData<Integer> getPageLimit() {
        return pageLimit;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<ArrayList<RatingsAndReview.Review>> getReviewList() {
        return reviewList;
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * No-argument overloads of the flag setters above, returning the observable flags.
     */
    public LiveData<Boolean> isLastPage() {
        return isLastPage;
    }

    public LiveData<Boolean> isLoading() {
        return isLoading;
    }

}
