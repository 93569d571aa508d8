/*
 * Holds app-wide UI state as LiveData and fills it from Retrofit server calls and a local Room
 * database. Most LiveData fields are static, so every CommonViewModel instance reads and writes
 * the same values, while the two history lists belong to each instance. Each network method first
 * checks connectivity, then enqueues a call timed by its own Firebase Performance trace. A good
 * response is handed to a setter that publishes it to observers; failures go to Alert dialogs,
 * some of which finish the activity through the view model passed in. Each Room method opens the
 * database, runs one DAO call and closes it, and some then reload a history list through the given
 * view model.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.callanor.R;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.CommonRquest;
import com.callanor.api.InfoResponse;
import com.callanor.api.SiteResponse;
import com.callanor.model.ChargerIssue;
import com.callanor.model.Config;
import com.callanor.model.CurrentScreen;
import com.callanor.model.LocationHistory;
import com.callanor.model.Menu;
import com.callanor.model.Network;
import com.callanor.model.PortStatus;
import com.callanor.model.Station;
import com.callanor.model.StationHistory;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppDatabase;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.DataStorage;
import com.callanor.utils.ImageDownloader;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonViewModel extends ViewModel {
    /**
     * Static, so a value set here outlives any single view model and is seen by every screen that
     * observes it; the initial values below are what observers receive before any setter runs.
     */
    private static MutableLiveData<Integer> uiMode = new MutableLiveData<>(1);
    private static MutableLiveData<Boolean> firstUsage = new MutableLiveData<>(false);
    private static MutableLiveData<Boolean> onboardingShown = new MutableLiveData<>(true);
    private static MutableLiveData<ArrayList<String>> totalStations = new MutableLiveData<>(new ArrayList<>());
    private static MutableLiveData<String> stationReferNo = new MutableLiveData<>("");
    private static MutableLiveData<Boolean> updateUserDetails = new MutableLiveData<>(false);
    /**
     * Starts with empty Station and PortStatus objects rather than null, so the first value an
     * observer reads is always an object.
     */
    private static MutableLiveData<Station> ocppActiveTransactionData = new MutableLiveData<>(new Station());
    private static MutableLiveData<PortStatus> portStatus = new MutableLiveData<>(new PortStatus());
    private static MutableLiveData<Menu> menuSelected = new MutableLiveData<>();
    /**
     * Both map positions start at latitude 0, longitude 0 until a real location is set.
     */
    private static MutableLiveData<LatLng> locationLatLng = new MutableLiveData<>(new LatLng(0, 0));
    private static MutableLiveData<LatLng> mapPickerLatLng = new MutableLiveData<>(new LatLng(0, 0));
    private static MutableLiveData<Boolean> destination = new MutableLiveData<Boolean>(false);
    /**
     * Starts with an empty Config; setConfig replaces it and also writes the static
     * AppConfig.CONFIG.
     */
    private static MutableLiveData<Config> config = new MutableLiveData(new Config());
    private static MutableLiveData<Boolean> closeApp = new MutableLiveData(false);
    private static MutableLiveData<String> closeActivityClassName = new MutableLiveData<>("");
    private static MutableLiveData<ArrayList<Network>> networks = new MutableLiveData(new ArrayList<Network>());

    public static Boolean canHitOCPPActiveTransaction = true;

    /**
     * Instance fields, unlike the static ones above, so each view model holds its own history
     * lists, filled by getLocationHistory(Context) and getStationHistory(Context).
     */
    private MutableLiveData<List<LocationHistory>> locationHistoryList = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<StationHistory>> stationHistoryList = new MutableLiveData<>(new ArrayList<>());

    /**
     * Like the other setters here, uses setValue, which LiveData only accepts on the main thread
     * and which notifies active observers at once.
     */
    public void setUiMode(Integer mode) {
        uiMode.setValue(mode);
    }

    public void setFirstUsage(Boolean value) {
        firstUsage.setValue(value);
    }

    public void setOnboardingShown(Boolean value) {
        onboardingShown.setValue(value);
    }

    /**
     * Replaces the whole list; totalStations calls it after a successful response, and the
     * Retrofit callback runs on the main thread, as setValue needs.
     */
    public void setTotalStations(ArrayList<String> totalStations) {
        this.totalStations.setValue(totalStations);
    }

    public void setStationReferNo(String stationReferNo) {
        this.stationReferNo.setValue(stationReferNo);
    }

    public void setUpdateUserDetails(Boolean value) {
        updateUserDetails.setValue(value);
    }

    /**
     * The flag is cleared on the main thread's next turn, so an observer attached right after this
     * call still gets the pending true once. Throws a NullPointerException if the value was ever
     * set to null, because the Boolean is unboxed.
     */
    public LiveData<Boolean> getUpdateUserDetails() {
        // A pending update flag is reset once it has been read
        if (updateUserDetails.getValue()) {
            updateUserDetails.postValue(false);
        }
        return updateUserDetails;
    }

    public void setOcppActiveTransactionData(Station station) {
        ocppActiveTransactionData.setValue(station);
    }

    /**
     * Wraps the three values in a new PortStatus on each call, so observers always get a fresh
     * object rather than a mutated one.
     */
    public void setPortStatus(long chargeBoxId, long connectorId, String status) {
        portStatus.setValue(new PortStatus(chargeBoxId, connectorId, status));
    }

    public void setMenuSelected(Menu menu) {
        this.menuSelected.setValue(menu);
    }

    public void setLocationLatLng(LatLng latLng) {
        this.locationLatLng.setValue(latLng);
    }

    public void setMapPickerLatLng(LatLng latLng) {
        this.mapPickerLatLng.setValue(latLng);
    }

    public void setDestination(Boolean value) {
        this.destination.setValue(value);
    }

    /**
     * Writes AppConfig.CONFIG before publishing, so an observer that reads AppConfig.CONFIG during
     * the notification already sees the new config.
     */
    public void setConfig(Config config) {
        AppConfig.CONFIG = config;
        CommonViewModel.config.setValue(config);
    }

    public void setCloseApp(Boolean closeApp) {
        CommonViewModel.closeApp.setValue(closeApp);
    }

    public void setCloseActivityClassName(String className) {
        CommonViewModel.closeActivityClassName.setValue(className);
    }

    /**
     * Keeps only networks whose name and logo are both non-empty and starts one ImageDownloader
     * per kept entry. For example, input [A with logo, B without logo, C with logo] gives [A, C],
     * with downloads started for positions 0 and 1. A null networkList throws a
     * NullPointerException at size().
     */
    public void setNetworks(ArrayList<Network> networkList) {
        ArrayList<Network> list = new ArrayList<>();
        for (int i = 0; i < networkList.size(); i++) {
            // This copy is used only for the name and logo checks; a second copy built from the
            // same input is the one stored in the list.
            Network network = new Network(networkList.get(i));
            if (network.getName().length() > 0) {
                if (network.getLogo().length() > 0) {
                    list.add(new Network(networkList.get(i)));
                    int index = list.size() - 1;
                    // The index is the entry's position in the filtered list, not in the input, so
                    // the second kept network gets 1 even if it was fourth in networkList.
                    new ImageDownloader(list.get(index), index).execute();
                }
            }
        }
        // The same list instance is stored in DataStorage.networkList and published to observers,
        // so a change made through either one shows in the other.
        DataStorage.networkList = list;
        CommonViewModel.networks.setValue(list);
    }

    public void setLocationHistory(List<LocationHistory> locationHistory) {
        locationHistoryList.setValue(locationHistory);
    }

    public void setStationHistory(List<StationHistory> stationHistory) {
        stationHistoryList.setValue(stationHistory);
    }

    /* Api Call */
    public void getConfig(Context context, CommonViewModel viewModel, boolean alert) {
        // Fetches the server configuration and either forces an app update or publishes the
        // config. The process-wide default locale is set to English first, so the time zone
        // display names built below come out in English for the rest of the app as well.
        Locale.setDefault(new Locale("en"));
        // Strips every lowercase letter and space from the long display name, e.g. "India Standard
        // Time" becomes "IST".
        String timeZone = TimeZone.getDefault().getDisplayName().replaceAll("([a-z])", "").replace(" ", "");
        // Looks the zone up again by the default zone's ID and takes its short standard-time name;
        // passing false ignores daylight saving.
        String timeZoneOffset = TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT);
        if (Connectivity.isOnline(context)) {
            if (alert) {
                Alert.showProgress(context);
            }
            // The request carries the organisation id, the user UUID, the device type, the two
            // time zone strings and a timestamp.
            Call<InfoResponse.Configuration> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .config(AppConfig.ORG_ID, User.getUuid(), AppConfig.DEVICE_TYPE, timeZone, timeZoneOffset, Utils.timestamp());
            // Each request gets its own trace, started before enqueue and handed to
            // AppLogger.response in both callbacks.
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Configuration>() {
                @Override
                public void onResponse(Call<InfoResponse.Configuration> call, Response<InfoResponse.Configuration> response) {
                    AppLogger.response(response, trace);
                    // In this method the alert flag controls only the progress dialog; every error
                    // path below shows a dialog even when alert is false.
                    if (alert) {
                        Alert.hideProgress();
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            try {
                                // Stays 0 if the package lookup fails, so any server version above
                                // 0 then triggers the forced update.
                                long versionCode = 0;
                                try {
                                    versionCode = PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Example: installed version 41 with server version 42 shows the
                                // forced-update alert and leaves the config unset; server version
                                // 41 or lower publishes the config. A null version fails on
                                // unboxing and lands in the catch below.
                                Long serverAppVersion = response.body().getConfig().getAppVersion();
                                if (serverAppVersion > versionCode) {
                                    Alert.alertForceToUpdateApp(context, viewModel);
                                } else {
                                    setConfig(response.body().getConfig());
                                }
                            } catch (Exception e) {
                                // Any exception from the version check or from setConfig ends with
                                // the server_failed alert, which also finishes the activity.
                                Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                        null, context.getString(R.string.server_failed));
                            }
                        } else {
                            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                    null, context.getString(R.string.server_failed));
                        }
                    } else {
                        Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Configuration> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (alert) {
                        Alert.hideProgress();
                    }
                    // SocketTimeoutException is a subclass of IOException, and both branches show
                    // the same connection_timeout message; only other throwables get
                    // server_failed.
                    if (t instanceof SocketTimeoutException) {
                        Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                null, context.getString(R.string.connection_timeout));
                    } else if (t instanceof IOException) {
                        Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                null, context.getString(R.string.connection_timeout));
                    } else {
                        Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                null, context.getString(R.string.server_failed));
                    }
                }
            });
        } else {
            // The offline dialog is shown whatever the alert flag says.
            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                    null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Unlike getConfig, the alert flag here also gates every error dialog, so a call with alert
     * false fails without any UI, while success always publishes through setNetworks.
     */
    public void getNetworks(Context context, boolean alert, CommonViewModel viewModel) {
        if (Connectivity.isOnline(context)) {
            if (alert) {
                Alert.showProgress(context);
            }
            Call<InfoResponse.NetworkList> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .networks(AppConfig.ORG_ID, Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.NetworkList>() {
                @Override
                public void onResponse(Call<InfoResponse.NetworkList> call, Response<InfoResponse.NetworkList> response) {
                    AppLogger.response(response, trace);
                    if (alert) {
                        Alert.hideProgress();
                    }
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Results are filtered and logo downloads are started inside
                            // setNetworks.
                            setNetworks(response.body().getNetworks());
                        } else {
                            if (alert) {
                                Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                        null, context.getString(R.string.server_failed));
                            }
                        }
                    } else {
                        if (alert) {
                            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                    null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.NetworkList> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (alert) {
                        Alert.hideProgress();
                        if (t instanceof SocketTimeoutException) {
                            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                    null, context.getString(R.string.connection_timeout));
                        } else if (t instanceof IOException) {
                            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                    null, context.getString(R.string.connection_timeout));
                        } else {
                            Alert.alertOkButtonWithFinishActivity(viewModel, context,
                                    null, context.getString(R.string.server_failed));
                        }
                    }
                }
            });
        } else {
            if (alert) {
                Alert.alertOkButtonWithFinishActivity(viewModel, context,
                        null, context.getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Runs silently: no progress dialog, no error dialog, and nothing happens at all when offline;
     * failures are only logged.
     */
    public void totalStations(Context context) {
        if (Connectivity.isOnline(context)) {
            Call<SiteResponse.StationName> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .totalStations(AppConfig.ORG_ID, Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<SiteResponse.StationName>() {
                @Override
                public void onResponse(Call<SiteResponse.StationName> call, Response<SiteResponse.StationName> response) {
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // Builds one flat list of search strings. Each item's reference number
                            // is always added, followed by its station name if that name is
                            // non-empty and not already present. Items (R1, "Alpha"), (R2, ""),
                            // (R3, "Alpha") give [R1, Alpha, R2, R3]: R2's empty name is skipped
                            // by the continue, and R3's "Alpha" is already present. Reference
                            // numbers themselves are not checked for duplicates.
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < response.body().getItems().size(); i++) {
                                // Each item is copied before its fields are read.
                                SiteResponse.StationName.Item item = new SiteResponse.StationName.Item(response.body().getItems().get(i));
                                list.add(item.getReferNo());
                                if (!(item.getStationName().length() > 0)) continue;
                                if (!list.contains(item.getStationName()))
                                    list.add(item.getStationName());
                            }
                            setTotalStations(list);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SiteResponse.StationName> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                }
            });

        }
    }

    /**
     * Sends a contact message through ApiClient.Auth, unlike the other calls here, which use
     * AuthFree. A progress dialog is always shown and is hidden in both callbacks.
     */
    public void contactUs(Context context, CommonRquest.ContactUs req, CommonViewModel viewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class)
                    .contactUs(req);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        // Checked in order: the SUCCESS status first, then the SESSION_EXPIRED
                        // status, then the server message text matched without regard to case. A
                        // message is only looked at when neither status matched, and unknown
                        // messages fall through to server_failed.
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.mail_sent_successfully), viewModel, null);
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            // Session expiry and an unknown user both lead to the forced-logout
                            // dialog.
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), viewModel, null);
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), viewModel, null);
                        } else if ("Message is Too Short".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.message_should_be_min_n_characters));
                        } else if ("Message is Too Long".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.message_should_be_between_n_n_characters));
                        } else if ("Invalid Parameter Subject".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.select_subject));
                        } else if ("Invalid Parameter Message".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.message_should_be_between_n_n_characters));
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        // For a non-2xx response, the HTTP status code itself is compared with
                        // ResponseCode.SESSION_EXPIRED.
                        if (response.code() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), viewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    // The progress dialog is hidden before Utils.errorHandler runs, so any dialog
                    // it opens is not covered by the spinner.
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Reports the current screen to the server; the response is only logged, and nothing is sent
     * when offline.
     */
    public void currentScreen(Context context, CurrentScreen screen, boolean delete) {
        if (Connectivity.isOnline(context)) {
            Call<InfoResponse.Status> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .currentScreen(screen);
            // Creating a Retrofit Call does not send it; only the call enqueued below goes out.
            // With delete true, the token-and-screen variant replaces the body variant, which is
            // then dropped unsent.
            if (delete) {
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                        .currentScreen(screen.getDeviceToken(), screen.getScreen());
            }
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                }
            });
        }
    }

    /* Local Storage with Room */
    public void getLocationHistory(Context context) {
        // Builds a new Room instance on each call. allowMainThreadQueries lets the DAO run
        // synchronously on the caller's thread, so the list is published before this method
        // returns. Any exception, including a failure to open the database, is swallowed and
        // leaves the previous list in place.
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            setLocationHistory(appDatabase.locationHistoryDao().getAll());
            appDatabase.close();
        } catch (Exception ignored) {
        }

    }

    /**
     * Upserts without reloading, unlike addToStationHistory, so getLocationHistory(Context) must
     * be called afterwards for observers to see the change.
     */
    public void addToLocationHistory(Context context, LocationHistory item) {
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            appDatabase.locationHistoryDao().upsert(item);
            appDatabase.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reloads through the passed viewModel, and the history lists are per instance, so the
     * refreshed list lands in that object's field, which is not necessarily this one's. If the
     * delete throws, the reload is skipped.
     */
    public void removeFromLocationHistory(Context context, long id, CommonViewModel viewModel) {
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            appDatabase.locationHistoryDao().deleteBy(id);
            // The database is closed before the reload, which opens its own instance.
            appDatabase.close();
            viewModel.getLocationHistory(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern as getLocationHistory: a synchronous read that swallows exceptions and keeps
     * the previous list on failure.
     */
    public void getStationHistory(Context context) {
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            setStationHistory(appDatabase.stationHistoryDao().getAll());
            appDatabase.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Upserts and then reloads the station history into the given viewModel, so observers of that
     * instance see the new entry at once.
     */
    public void addToStationHistory(Context context, StationHistory item, CommonViewModel viewModel) {
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            appDatabase.stationHistoryDao().upsert(item);
            appDatabase.close();
            viewModel.getStationHistory(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the row with the given id, then reloads into the given viewModel; nothing is
     * reloaded if the delete throws.
     */
    public void removeFromStationHistory(Context context, long id, CommonViewModel viewModel) {
        try {
            AppDatabase appDatabase = Room.databaseBuilder(context,
                    AppDatabase.class, AppConfig.DB_NAME).allowMainThreadQueries().build();
            appDatabase.stationHistoryDao().deleteBy(id);
            appDatabase.close();
            viewModel.getStationHistory(context);
        } catch (Exception ignored) {
        }
    }

    /* Station */
    public static void reportChargerIssue(Context context, ChargerIssue data) {
        // Static, so it needs no view model instance. The report is sent without any UI, the
        // result is only logged, and nothing is sent when offline.
        if (Connectivity.isOnline(context)) {
            Call<InfoResponse.Status> call = ApiClient.AuthFree.getClient().create(ApiInterface.class)
                    .reportChargerIssue(data);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                }
            });
        }
    }

    // getter
    public LiveData<Integer> getUiMode() {
        // Getters return the read-only LiveData type, so through this type callers can observe
        // values but not set them.
        return uiMode;
    }

    public LiveData<Boolean> getFirstUsage() {
        return firstUsage;
    }

    public LiveData<Boolean> getOnboardingShown() {
        return onboardingShown;
    }

    public LiveData<ArrayList<String>> getTotalStations() {
        return totalStations;
    }

    public LiveData<String> getStationReferNo() {
        return stationReferNo;
    }

    public LiveData<Station> getOcppActiveTransactionData() {
        return ocppActiveTransactionData;
    }

    public LiveData<PortStatus> getPortStatus() {
        return portStatus;
    }

    public LiveData<Menu> getMenuSelected() {
        return menuSelected;
    }

    public LiveData<LatLng> getLocationLatLng() {
        return locationLatLng;
    }

    public LiveData<LatLng> getMapPickerLatLng() {
        return mapPickerLatLng;
    }


    public LiveData<Boolean> getDestination() {
        return destination;
    }

    public LiveData<Config> getConfig() {
        // Shares its name with getConfig(Context, CommonViewModel, boolean), which fetches from
        // the server; this overload only returns the current value holder.
        return config;
    }

    public LiveData<Boolean> getCloseApp() {
        return closeApp;
    }

    public LiveData<String> getCloseActivityClassName() {
        return closeActivityClassName;
    }

    public LiveData<ArrayList<Network>> getNetworks() {
        return networks;
    }

    public LiveData<List<LocationHistory>> getLocationHistory() {
        // Overloads getLocationHistory(Context); this one reads nothing from the database and
        // returns this instance's list as of its last load.
        return locationHistoryList;
    }

    public LiveData<List<StationHistory>> getStationHistory() {
        // Holds whatever the last getStationHistory(Context) or station add or remove on this
        // instance loaded.
        return stationHistoryList;
    }
}
