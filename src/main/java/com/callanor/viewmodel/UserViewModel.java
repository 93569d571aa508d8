/*
 * Runs the whole account lifecycle of a driver app against a REST backend: identity check, OTP and
 * password login, two-factor setup, registration, profile refresh and update, password change and
 * reset, deletion, balance lookup and logout. Every method follows one pattern: it checks
 * connectivity, may show a progress dialog, builds a Retrofit call from ApiInterface and starts a
 * Firebase Performance trace. It then enqueues the call and maps the server's message text or
 * status code to stored user state, an alert, a broadcast or a new activity. Logins are stored
 * with User.set only after a shared gate passes: role Driver, an enabled account and, in most
 * flows, an ACTIVE profile status. Results reach screens through the static userDataChanges
 * LiveData, which every instance shares, and through commonViewModel.setCloseActivityClassName.
 * Callers that pass progress false see no UI and learn that a call finished when userDataChanges
 * becomes true.
 */
package com.callanor.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.AccountActivity;
import com.callanor.ChangePasswordActivity;
import com.callanor.LoginActivity;
import com.callanor.OTPVerificationActivity;
import com.callanor.PreLoginActivity;
import com.callanor.R;
import com.callanor.RegisterActivity;
import com.callanor.SettingsActivity;
import com.callanor.TwoFactorAuthenticationActivity;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse.Status;
import com.callanor.api.UserResponse;
import com.callanor.api.UserResponse.AccountBalance;
import com.callanor.api.UserResponse.UserData;
import com.callanor.api.UserRquest.ChangePassword;
import com.callanor.api.UserRquest.Login;
import com.callanor.api.UserRquest.PreLogin;
import com.callanor.api.UserRquest.Register;
import com.callanor.api.UserRquest.TwoFactorAuthentication;
import com.callanor.api.UserRquest.UpdateProfile;
import com.callanor.api.UserRquest.Validate;
import com.callanor.model.LocationAddress;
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
import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no request state between calls. Each method captures its arguments in an anonymous
 * Retrofit callback, so the context and view models passed in stay referenced until that call
 * completes.
 */
public class UserViewModel extends ViewModel {
    /**
     * Static gate for accountBalance. It is set false when a balance request is enqueued and back
     * to true in either callback, so at most one balance request is pending across the process. It
     * is public, so other code can read or reset it.
     */
    public static Boolean canHitAccountBalance = true;
    /**
     * Static, so every UserViewModel instance and every screen observing getUserDataChanges share
     * one stream. Methods set it true after storing fresh user data. In silent mode (progress
     * false) they also set it true at the end of each path, so the caller knows the request is
     * over. It starts false.
     */
    private static MutableLiveData<Boolean> userDataChanges = new MutableLiveData<>(false);
    /**
     * Also static, and it starts as an empty LocationAddress, so observers get a non-null value
     * before setLocationAddress is ever called.
     */
    private static MutableLiveData<LocationAddress> locationAddress = new MutableLiveData<>(new LocationAddress());
    private MutableLiveData<UserData> loginDetails = new MutableLiveData<>(new UserData());

    /**
     * Writes to the static field, so the new address reaches observers of every instance.
     * LiveData.setValue must be called on the main thread.
     */
    public void setLocationAddress(LocationAddress locationAddress) {
        this.locationAddress.setValue(locationAddress);
    }

    /**
     * The callbacks below use this as their refresh and completion signal. Because the field is
     * static, passing true notifies observers registered on any instance. Passing the same value
     * again still notifies them, because setValue always dispatches.
     */
    public void setUserDataChanges(Boolean userDataChanges) {
        this.userDataChanges.setValue(userDataChanges);
    }


    /**
     * Asks the server whether the identity in preLogin exists and routes on the answer. A known
     * user signing in with a social id is stored after the driver checks. A known user with mobile
     * or email moves on to OTP or password entry. An unknown user goes to registration (social) or
     * to OTP verification with the code the server sent. preLogin.socialId and preLogin.mobile
     * must be non-null, because their lengths are read.
     */
    public void validateUser(Context context, PreLogin preLogin, CommonViewModel commonViewModel, boolean progress) {
        if (Connectivity.isOnline(context)) {
            if (progress)
                Alert.showProgress(context);
            Validate validate = new Validate(context, preLogin);
            // Uses the AuthFree client, as every pre-login call in this class does; the calls made
            // for an already stored user use the Auth client instead.
            Call<UserData> validateUser = ApiClient.AuthFree.getClient().create(ApiInterface.class).validateUser(validate);
            AppLogger.log("request", new Gson().toJson(validate));
            // Each request gets its own trace. It is started before enqueue and handed to
            // AppLogger.response in whichever callback runs, so it spans the network round trip;
            // every method below repeats this.
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            validateUser.enqueue(new Callback<UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    if (progress)
                        Alert.hideProgress();
                    // isSuccessful only covers HTTP 2xx. The server's own outcome is then read
                    // from the message text, compared case-insensitively, so a successful response
                    // must carry a body.
                    if (response.isSuccessful()) {
                        // The server message is copied onto preLogin before branching, so it
                        // travels inside the serialized preLogin to whichever activity is started
                        // below.
                        preLogin.status = response.body().getMessage();
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            // A non-empty socialId means a social sign-in, which is completed
                            // directly on this response without an OTP or password step.
                            if (preLogin.socialId.length() > 0) {
                                UserData.User user = response.body().getData();
                                // Gate shared with login and register, checked in order: the role
                                // name must be Driver, the account must be enabled and the profile
                                // status must be ACTIVE. Each failed check shows its own alert, so
                                // a disabled non-driver sees the driver-credentials message, not
                                // the disabled one.
                                if (user.getRole().getName().equalsIgnoreCase("Driver")) {
                                    if (user.getEnabled()) {
                                        if (user.getProfile().getStatus().equalsIgnoreCase("ACTIVE")) {
                                            // The user is stored even when progress is false, so
                                            // silent callers also get the session saved. The two
                                            // broadcasts use the current activity's class name and
                                            // PreLoginActivity's class name as actions, for
                                            // receivers registered under those names.
                                            User.set(context, preLogin, response.body().getData(), true, progress);
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(context.getClass().getName()));
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PreLoginActivity.class.getName()));
                                        } else {
                                            if (progress)
                                                Alert.alertCustomDone(context, null, context.getString(R.string.account_not_activated), commonViewModel, null);
                                        }
                                    } else {
                                        if (progress)
                                            Alert.alertCustomDone(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                                    }
                                } else {
                                    if (progress)
                                        Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                                }
                            } else {
                                // An existing user who entered a mobile number continues to
                                // OTPVerificationActivity; one who entered an email goes to
                                // LoginActivity. Both screens get preLogin as JSON plus an empty
                                // TwoFactorAuthentication. Nothing is opened in silent mode.
                                if (progress) {
                                    if (preLogin.mobile.length() > 0) {
                                        context.startActivity(new Intent(context, OTPVerificationActivity.class)
                                                .putExtra("preLogin", new Gson().toJson(preLogin))
                                                .putExtra("twoFactorAuthentication", new Gson().toJson(new TwoFactorAuthentication()))
                                        );
                                    } else {
                                        context.startActivity(new Intent(context, LoginActivity.class)
                                                .putExtra("preLogin", new Gson().toJson(preLogin))
                                                .putExtra("twoFactorAuthentication", new Gson().toJson(new TwoFactorAuthentication()))
                                        );
                                    }
                                }
                            }
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress) {
                                if (preLogin.socialId.length() > 0) {
                                    context.startActivity(new Intent(context, RegisterActivity.class)
                                            .putExtra("preLogin", new Gson().toJson(preLogin))
                                    );
                                } else {
                                    // The OTP in the response goes through Utils.decode and is
                                    // stored on preLogin before preLogin is serialized, so
                                    // OTPVerificationActivity receives it in the extra. The
                                    // current activity's name is handed to commonViewModel first.
                                    preLogin.otp = Utils.decode(response.body().getData().getOtp());
                                    commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                    context.startActivity(new Intent(context, OTPVerificationActivity.class)
                                            .putExtra("preLogin", new Gson().toJson(preLogin))
                                            .putExtra("twoFactorAuthentication", new Gson().toJson(new TwoFactorAuthentication()))
                                    );
                                }
                            }
                        } else if ("Unauthorized Access".equalsIgnoreCase(response.body().getMessage())) {
                            // Unauthorized Access gets the same driver-credentials message as a
                            // user whose role is not Driver.
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);

                        } else {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        // Non-2xx HTTP results show a generic server-failure alert; none of the
                        // message mapping applies to them.
                        if (progress)
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }

                    // Runs after every response branch, error branches included. With the
                    // onFailure and offline paths, this gives a silent caller one completion
                    // signal however the request ends.
                    if (!progress)
                        setUserDataChanges(true);
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (progress) {
                        Alert.hideProgress();
                        // The Throwable is passed to Utils.errorHandler for the user-facing error;
                        // this happens only in interactive mode.
                        Utils.errorHandler(context, t);
                    } else {
                        setUserDataChanges(true);
                    }
                }
            });
        } else {
            // Offline follows the same split as a failed call: an alert when progress is true,
            // otherwise only the completion signal.
            if (progress) {
                Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
            } else {
                setUserDataChanges(true);
            }
        }
    }

    /**
     * Submits the code from preLogin, wrapped in Login, and on Success either starts the second
     * factor or stores the user. isTwoFactorVerification says whether this call is itself the
     * second factor. Unlike login and validateUser, the driver gate here does not check the
     * profile status.
     */
    public void otpVerification(Context context, PreLogin preLogin, Boolean isTwoFactorVerification, CommonViewModel commonViewModel, boolean progress) {
        if (Connectivity.isOnline(context)) {
            if (progress)
                Alert.showProgress(context);
            Login login = new Login(context, preLogin);
            Call<UserResponse.UserData> otpVerification = ApiClient.AuthFree.getClient().create(ApiInterface.class).otpVerification(login);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            otpVerification.enqueue(new Callback<UserResponse.UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    if (progress)
                        Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            // If two-factor is on and this is the first step, the login continues
                            // on LoginActivity for password entry. It carries the user's uuid,
                            // email, mobile and country code in a TwoFactorAuthentication and an
                            // empty PreLogin. Example: a user with two-factor who verifies the OTP
                            // first (false) is sent to the password screen; a call with true skips
                            // this branch and stores the user.
                            if (response.body().getData().getProfile().getTwoFactorAuthentication() && !isTwoFactorVerification) {
                                commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                TwoFactorAuthentication authentication = new TwoFactorAuthentication();
                                authentication.uuid = response.body().getData().getUuid();
                                authentication.email = response.body().getData().getEmail();
                                authentication.mobile = response.body().getData().getAddress().getMobile();
                                authentication.countryCode = response.body().getData().getAddress().getCountryCode();

                                context.startActivity(new Intent(context, LoginActivity.class)
                                        .putExtra("preLogin", new Gson().toJson(new PreLogin()))
                                        .putExtra("twoFactorAuthentication", new Gson().toJson(authentication))
                                );


                            } else {
                                UserData.User user = response.body().getData();
                                if (user.getRole().getName().equalsIgnoreCase("Driver")) {
                                    if (user.getEnabled()) {
                                        // User.set runs regardless of progress. The close request
                                        // and the LoginActivity and PreLoginActivity broadcasts
                                        // happen only when progress is true.
                                        User.set(context, preLogin, user, true, progress);

                                        if (progress) {
                                            commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(LoginActivity.class.getName()));
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PreLoginActivity.class.getName()));
                                        }
                                    } else {
                                        if (progress)
                                            Alert.alertCustomDone(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                                    }
                                } else {
                                    if (progress)
                                        Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                                }
                            }
                        } else if ("Invalid OTP".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_otp));
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress) {
                                // The not-found message names the identifier the user typed:
                                // mobile when preLogin.mobile is non-empty, otherwise email.
                                // resendOTP, resetPassword and login choose the same way.
                                if (preLogin.mobile.length() > 0) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.mobile_does_not_exist), commonViewModel, null);
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.email_does_not_exist), commonViewModel, null);
                                }
                            }
                        } else {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        if (progress)
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }

                    // Same single completion signal for silent callers as in validateUser, sent
                    // after every response branch.
                    if (!progress)
                        setUserDataChanges(true);
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (progress) {
                        Alert.hideProgress();
                        Utils.errorHandler(context, t);
                    } else {
                        setUserDataChanges(true);
                    }
                }
            });
        } else {
            if (progress) {
                Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
            } else {
                setUserDataChanges(true);
            }
        }
    }

    /**
     * Requests a new OTP for the identity in preLogin and reopens OTPVerificationActivity with the
     * same preLogin and twoFactorAuthentication objects, so a resend during the second factor
     * keeps its data. It has no silent mode: progress and alerts are always shown, and
     * userDataChanges is never touched.
     */
    public void resendOTP(Context context, PreLogin preLogin, TwoFactorAuthentication twoFactorAuthentication, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Validate validate = new Validate(context, preLogin);
            Call<Status> resendOTP = ApiClient.AuthFree.getClient().create(ApiInterface.class).resendOTP(validate);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            resendOTP.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            // status is set only on success, so the new OTP screen finds Success
                            // in the serialized preLogin.
                            preLogin.status = response.body().getMessage();

                            // The current activity's name goes to setCloseActivityClassName before
                            // the new OTP screen is started.
                            commonViewModel.setCloseActivityClassName(context.getClass().getName());
                            context.startActivity(new Intent(context, OTPVerificationActivity.class)
                                    .putExtra("preLogin", new Gson().toJson(preLogin))
                                    .putExtra("twoFactorAuthentication", new Gson().toJson(twoFactorAuthentication))
                            );

                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (preLogin.mobile.length() > 0) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.mobile_does_not_exist), commonViewModel, null);
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.email_does_not_exist), commonViewModel, null);
                            }
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    Alert.hideProgress();
                    AppLogger.response(call, t, trace);
                    Utils.errorHandler(context, t);
                }
            });

        } else {
            // Without a connection, this method and the other always-interactive methods only show
            // the no-internet alert and send no request.
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Asks the server to send a password-reset link. The success text says the link went to the
     * mobile when preLogin.mobile is non-empty, otherwise to the email. No stored user state
     * changes.
     */
    public void resetPassword(Context context, PreLogin preLogin, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Validate validate = new Validate(context, preLogin);
            Call<Status> resetPassword = ApiClient.AuthFree.getClient().create(ApiInterface.class).resetPassword(validate);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            resetPassword.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            if (preLogin.mobile.length() > 0) {
                                Alert.alertCustomDone(context, context.getString(R.string.success), context.getString(R.string.password_reset_link_sent_to_mobile), commonViewModel, null);
                            } else {
                                Alert.alertCustomDone(context, context.getString(R.string.success), context.getString(R.string.password_reset_link_sent_to_email), commonViewModel, null);
                            }
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (preLogin.mobile.length() > 0) {
                                Alert.alertCustomDone(context, null, context.getString(R.string.mobile_does_not_exist), commonViewModel, null);
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.email_does_not_exist), commonViewModel, null);
                            }
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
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
     * Password login, with the same structure as otpVerification: Success, then the two-factor
     * branch, then the driver gate. Here the second factor is an OTP: with two-factor on and
     * isTwoFactorAuthentication false, it opens OTPVerificationActivity. When a login is stored,
     * only PreLoginActivity is broadcast.
     */
    public void login(Context context, PreLogin preLogin, Boolean isTwoFactorAuthentication, CommonViewModel commonViewModel, boolean progress) {
        if (Connectivity.isOnline(context)) {
            if (progress)
                Alert.showProgress(context);
            Login login = new Login(context, preLogin);
            Call<UserData> authenticate = ApiClient.AuthFree.getClient().create(ApiInterface.class).login(login);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            authenticate.enqueue(new Callback<UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    if (progress)
                        Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            // The order is password first, then OTP, when this call is the first
                            // step; otpVerification runs the opposite order, sending the user to
                            // the password screen.
                            if (response.body().getData().getProfile().getTwoFactorAuthentication() && !isTwoFactorAuthentication) {
                                commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                TwoFactorAuthentication authentication = new TwoFactorAuthentication();
                                authentication.uuid = response.body().getData().getUuid();
                                authentication.email = response.body().getData().getEmail();
                                authentication.mobile = response.body().getData().getAddress().getMobile();
                                authentication.countryCode = response.body().getData().getAddress().getCountryCode();

                                context.startActivity(new Intent(context, OTPVerificationActivity.class)
                                        .putExtra("preLogin", new Gson().toJson(new PreLogin()))
                                        .putExtra("twoFactorAuthentication", new Gson().toJson(authentication))
                                );

                            } else {
                                UserData.User user = response.body().getData();
                                if (user.getRole().getName().equalsIgnoreCase("Driver")) {
                                    if (user.getEnabled()) {
                                        if (user.getProfile().getStatus().equalsIgnoreCase("ACTIVE")) {
                                            // User.set runs even in silent mode; the close request
                                            // and the broadcast happen only when progress is true.
                                            User.set(context, preLogin, response.body().getData(), true, progress);
                                            if (progress) {
                                                commonViewModel.setCloseActivityClassName(context.getClass().getName());
                                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(PreLoginActivity.class.getName()));
                                            }
                                        } else {
                                            if (progress)
                                                Alert.alertCustomDone(context, null, context.getString(R.string.account_not_activated), commonViewModel, null);
                                        }
                                    } else {
                                        if (progress)
                                            Alert.alertCustomDone(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                                    }
                                } else {
                                    if (progress)
                                        Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                                }
                            }
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress) {
                                if (preLogin.mobile.length() > 0) {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.mobile_does_not_exist), commonViewModel, null);
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.email_does_not_exist), commonViewModel, null);
                                }
                            }
                        } else if ("Email Not Verified".equalsIgnoreCase(response.body().getMessage())) {
                            // Email Not Verified reuses the account-not-activated text, the same
                            // one shown when the profile status is not ACTIVE.
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.account_not_activated), commonViewModel, null);
                        } else if ("invalid password".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.invalid_password));
                        } else if ("User is disabled".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                        } else if ("Invalid OrgId".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                        } else if ("Unauthorized Access".equalsIgnoreCase(response.body().getMessage())) {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                        } else {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong), commonViewModel, null);
                        }
                    } else {
                        if (progress)
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }

                    if (!progress)
                        setUserDataChanges(true);
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    if (progress) {
                        Alert.hideProgress();
                        Utils.errorHandler(context, t);
                    } else {
                        setUserDataChanges(true);
                    }
                }
            });
        } else {
            if (progress) {
                Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
            } else {
                setUserDataChanges(true);
            }
        }
    }

    /**
     * Creates the account from register. If the returned user passes the driver gate, it is stored
     * with preLogin at once, so a new driver ends up logged in on success. The thank-you alert is
     * formatted with app_name and given PreLoginActivity's name. Progress and alerts are always
     * shown.
     */
    public void register(Context context, PreLogin preLogin, Register register, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            AppLogger.log("request", new Gson().toJson(register));
            Call<UserData> addUser = ApiClient.AuthFree.getClient().create(ApiInterface.class).register(register);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            addUser.enqueue(new Callback<UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            UserData.User user = response.body().getData();
                            if (user.getRole().getName().equalsIgnoreCase("Driver")) {
                                if (user.getEnabled()) {
                                    if (user.getProfile().getStatus().equalsIgnoreCase("ACTIVE")) {
                                        // Both boolean flags are true here, as in an interactive
                                        // login.
                                        User.set(context, preLogin, response.body().getData(), true, true);
                                        Alert.alertCustomDone(context, context.getString(R.string.success), String.format(context.getString(R.string.thanks_for_registering_with_s), context.getString(R.string.app_name)), commonViewModel, PreLoginActivity.class.getName());
                                    } else {
                                        Alert.alertCustomDone(context, null, context.getString(R.string.account_not_activated), commonViewModel, null);
                                    }
                                } else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                                }
                            } else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.use_driver_credentials_for_login), commonViewModel, null);
                            }
                        } else if ("Phone Number Already Exists".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.mobile_already_exist));
                        } else if ("Email Already Exists".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.email_already_exist));
                        } else if ("invalid emailId".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_email));
                        } else if ("Invalid parameter mobile".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_mobile));
                        } else if ("Invalid parameter firstName".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_first_name));
                        } else if ("Invalid parameter lastName".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_last_name));
                        } else if ("Email Linked to Other App".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.email_already_exist));
                        } else if ("Mobile Number Linked to Other App".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.mobile_already_exist));
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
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
     * Refreshes the stored user from the server, using the stored uuid and the Auth client. A
     * disabled account or an expired session forces logout even when progress is false; other
     * errors are shown only with progress. userViewModel may be null, in which case the data is
     * stored without a signal. Silent mode gets no completion signal on errors here, unlike the
     * login methods.
     */
    public void getUser(Context context, CommonViewModel commonViewModel, UserViewModel userViewModel, boolean progress) {
        if (Connectivity.isOnline(context)) {
            if (progress)
                Alert.showProgress(context);
            // Utils.timestamp is sent with the uuid on each call, as accountBalance also does.
            Call<UserData> user = ApiClient.Auth.getClient().create(ApiInterface.class).user(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            user.enqueue(new Callback<UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    if (progress)
                        Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            if (response.body().getData().getEnabled()) {
                                // Stores the fresh data with no preLogin and both flags false,
                                // unlike the login flows, which pass true.
                                User.set(context, null, response.body().getData(), false, false);
                                if (userViewModel != null)
                                    userViewModel.setUserDataChanges(true);
                            } else {
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                            }
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        else {
                            if (progress)
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    // On transport failure nothing happens in silent mode: no alert and no signal.
                    if (progress) {
                        Alert.hideProgress();
                        Alert.hideProgress();
                        Utils.errorHandler(context, t);
                    }
                }
            });
        } else {
            if (progress)
                Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Re-authenticates without the driver gate. It sends validateUser, or login when isLogin is
     * true, and on Success stores the user with User.set(..., true, false). Progress and alerts
     * are always shown.
     */
    public void backgroundLogin(Context context, PreLogin preLogin, boolean isLogin) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Validate validate = new Validate(context, preLogin);
            Call<UserResponse.UserData> login = ApiClient.AuthFree.getClient().create(ApiInterface.class).validateUser(validate);
            // Replacing the reference before enqueue means that, when isLogin is true, the
            // validateUser call is created but never executed.
            if (isLogin)
                login = ApiClient.AuthFree.getClient().create(ApiInterface.class).login(new Login(context, preLogin));
            AppLogger.log("request", new Gson().toJson(validate));
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            login.enqueue(new Callback<UserData>() {
                @Override
                public void onResponse(Call<UserData> call, Response<UserData> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if ("Success".equalsIgnoreCase(response.body().getMessage())) {
                            // Any exception from User.set is caught and ignored, so the callback
                            // ends normally without an alert.
                            try {
                                User.set(context, preLogin, response.body().getData(), true, false);
                            } catch (Exception e) {
                            }
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<UserData> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    Alert.hideProgress();
                    Utils.errorHandler(context, t);
                }
            });
        } else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Static, so it can be called without an instance, but userViewModel must be non-null for the
     * success signal. While a request is pending the gate is closed, so a second call made before
     * the first callback does nothing. It shows no progress or alerts.
     */
    public static void accountBalance(Context context, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context) && canHitAccountBalance) {
            canHitAccountBalance = false;
            Call<AccountBalance> accountBalance = ApiClient.Auth.getClient().create(ApiInterface.class).accountBalance(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            accountBalance.enqueue(new Callback<AccountBalance>() {
                @Override
                public void onResponse(Call<AccountBalance> call, Response<AccountBalance> response) {
                    // The gate reopens first, on every response including HTTP errors. As a
                    // result, the value passed to setUserDataChanges below is always true.
                    canHitAccountBalance = true;
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()) {
                        // HttpURLConnection.HTTP_OK is 200. It is compared against the status
                        // field inside the body, not the HTTP code, which isSuccessful already
                        // covered.
                        if (response.body().getStatus() == HttpURLConnection.HTTP_OK) {
                            User.set(response.body().getData());
                            userViewModel.setUserDataChanges(canHitAccountBalance);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountBalance> call, Throwable t) {
                    // A failure also reopens the gate, with no alert and no signal.
                    canHitAccountBalance = true;
                    AppLogger.response(call, t, trace);
                }
            });
        }
    }

    /**
     * Sends the profile update. On a SUCCESS status, the first name, last name and address stored
     * locally are taken from updateProfile itself, because the response is only a Status. The body
     * status is checked before the message, so SUCCESS and SESSION_EXPIRED win over any message
     * text.
     */
    public void updateUser(Context context, UpdateProfile updateProfile, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<Status> updateUser = ApiClient.Auth.getClient().create(ApiInterface.class).updateUser(updateProfile);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            updateUser.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // updateProfile.userInfo must be non-null, since its fields are read
                            // here.
                            User.set(updateProfile.userInfo.firstName, updateProfile.userInfo.lastName, updateProfile.address);
                            userViewModel.setUserDataChanges(true);
                            Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.profile_updated_successfully), commonViewModel, null);
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else if ("Invalid parameter firstName".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_first_name));
                        } else if ("Invalid parameter lastName".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_last_name));
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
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
     * Requests account deletion for the stored uuid under AppConfig.ORG_ID. Only the body status
     * decides success; the message text is not inspected.
     */
    public void deleteUser(Context context, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<Status> deleteUser = ApiClient.Auth.getClient().create(ApiInterface.class).deleteUser(User.getUuid(), AppConfig.ORG_ID);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            deleteUser.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            // These activity names, together with both view models, go to
                            // alertCustomDoneProceedToLogout, which carries the flow on from the
                            // success alert.
                            ArrayList<String> className = new ArrayList<>();
                            className.add(AccountActivity.class.getName());
                            className.add(SettingsActivity.class.getName());
                            Alert.alertCustomDoneProceedToLogout(context, AppKeyValue.SUCCESS, context.getString(R.string.delete_account_request_success), className, userViewModel, commonViewModel);
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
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
     * Turns two-factor on or off according to twoFactorAuthentication.twoFactorAuthentication.
     * Enabling takes two successful calls: one with an empty otp that opens
     * OTPVerificationActivity with the same request object, and one carrying the code that stores
     * the flag. Disabling is stored after a single call. otp must be non-null when enabling,
     * because its length is read.
     */
    public void twoFactorAuthentication(Context context, TwoFactorAuthentication twoFactorAuthentication, boolean canCloseActivity, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<Status> twoFactorAuthenticationCall = ApiClient.Auth.getClient().create(ApiInterface.class).twoFactorAuthentication(twoFactorAuthentication);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            twoFactorAuthenticationCall.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            if (twoFactorAuthentication.twoFactorAuthentication) {
                                // canCloseActivity decides whether the current screen's name goes
                                // to commonViewModel. It is only consulted when enabling.
                                if (canCloseActivity)
                                    commonViewModel.setCloseActivityClassName(context.getClass().getName());

                                // Example: enabling with otp "" opens the OTP screen with this
                                // request. A later call whose otp is non-empty reaches the else
                                // branch, stores true, signals observers and passes
                                // TwoFactorAuthenticationActivity's name to the alert.
                                if (twoFactorAuthentication.otp.length() == 0) {
                                    context.startActivity(new Intent(context, OTPVerificationActivity.class)
                                            .putExtra("preLogin", new Gson().toJson(new PreLogin()))
                                            .putExtra("twoFactorAuthentication", new Gson().toJson(twoFactorAuthentication))
                                    );
                                } else {
                                    User.set(twoFactorAuthentication.twoFactorAuthentication);
                                    userViewModel.setUserDataChanges(true);
                                    Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.two_factor_authentication_enabled), commonViewModel, TwoFactorAuthenticationActivity.class.getName());
                                }

                            } else {
                                // Disabling needs no code: the false flag is stored, observers are
                                // signalled and a success alert is shown at once.
                                User.set(twoFactorAuthentication.twoFactorAuthentication);
                                userViewModel.setUserDataChanges(true);
                                Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.two_factor_authentication_disabled), commonViewModel, null);
                            }
                        } else if ("Invalid OTP".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_otp));
                        } else if ("invalid password".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_password));
                        } else if ("User Not Exist".equalsIgnoreCase(response.body().getMessage())) {
                            // On this call, made for an already stored user, User Not Exist is
                            // shown as an expired session and forces logout; User is disabled
                            // forces logout with the disabled text.
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else if ("User is disabled".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.user_account_disabled), commonViewModel, null);
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        // Only this HTTP-code expiry passes AccountActivity's name to the
                        // force-logout alert; every other force logout in the class passes null.
                        if (response.code() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, AccountActivity.class.getName());
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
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
     * Changes the password. Success leads to alertCustomDoneProceedToLogout with the
     * ChangePasswordActivity, AccountActivity and SettingsActivity names. Server validation
     * messages are checked after SUCCESS but before the SESSION_EXPIRED status, so a recognised
     * message wins over expiry.
     */
    public void changePassword(Context context, ChangePassword changePassword, CommonViewModel commonViewModel, UserViewModel userViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<Status> changePasswordCall = ApiClient.Auth.getClient().create(ApiInterface.class).changePassword(changePassword);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            changePasswordCall.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()) {
                        if (response.body().getStatus() == ResponseCode.SUCCESS) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(ChangePasswordActivity.class.getName());
                            list.add(AccountActivity.class.getName());
                            list.add(SettingsActivity.class.getName());
                            Alert.alertCustomDoneProceedToLogout(context, AppKeyValue.SUCCESS, context.getString(R.string.password_updated_successfully), list, userViewModel, commonViewModel);
                        } else if ("Invalid parameter oldPassword".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.current_password_does_not_match));
                        } else if ("Confirm Password should match with New Password".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.passwords_do_not_match));
                        } else if ("New Password should not be same as Old Password".equalsIgnoreCase(response.body().getMessage())) {
                            Alert.alertCustomDone(context, null, context.getString(R.string.current_new_password_should_not_be_same));
                        } else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED) {
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        } else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    } else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED)
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        else
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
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
     * Clears the local session in every outcome: after a server response of any kind, after a
     * transport failure, and at once when offline. Logout therefore never depends on the server.
     * The stored uuid and AppKeyValue.DEVICE_TOKEN are sent to the server.
     */
    public void logout(Context context, CommonViewModel commonViewModel) {
        if (Connectivity.isOnline(context)) {
            Alert.showProgress(context);
            Call<Status> logout = ApiClient.Auth.getClient().create(ApiInterface.class).logout(User.getUuid(), AppKeyValue.DEVICE_TOKEN);
            Trace trace = FirebasePerformance.getInstance().newTrace(AppKeyValue.PERFORMANCE_TRACE_NAME);
            trace.start();
            logout.enqueue(new Callback<Status>() {
                @Override
                public void onResponse(Call<Status> call, Response<Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    // The response content is ignored, so even an error status clears the user.
                    // User.clear runs before the current activity's name is handed to
                    // setCloseActivityClassName, here and in the other two branches.
                    User.clear(context);
                    commonViewModel.setCloseActivityClassName(context.getClass().getName());
                }

                @Override
                public void onFailure(Call<Status> call, Throwable t) {
                    AppLogger.response(call, t, trace);
                    Alert.hideProgress();
                    User.clear(context);
                    commonViewModel.setCloseActivityClassName(context.getClass().getName());
                }
            });
        } else {
            User.clear(context);
            commonViewModel.setCloseActivityClassName(context.getClass().getName());
        }
    }


    /**
     * Exposes the static field as read-only LiveData, so observers cannot write it; writes go
     * through setLocationAddress.
     */
    public LiveData<LocationAddress> getLocationAddress() {
        return locationAddress;
    }

    /**
     * Every instance returns the same static LiveData, so an observer on any instance sees changes
     * made through any other.
     */
    public LiveData<Boolean> getUserDataChanges() {
        return userDataChanges;
    }
}
