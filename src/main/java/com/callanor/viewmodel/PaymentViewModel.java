/*
 * Runs the app's payment network calls and holds payment-screen state as LiveData: Stripe card
 * tokenizing, wallet top-ups with new or saved cards, Google Pay and Razorpay captures, saving,
 * defaulting and deleting cards, auto-reload, paying a due amount, guest pre-authorization, and
 * card and transaction listing. Most network methods follow one pattern: check connectivity, show
 * progress, enqueue a Retrofit call with a Firebase Performance trace, then map the body's status
 * code and message text to an alert. Calls chain: a Stripe token feeds stripeCapture or
 * stripeAddCard, either of which may continue into saveStripeAutoReload, and several successes
 * refresh the card list. The two list fetches report through the progress and errorIdentifier
 * LiveData instead of dialogs.
 */
package com.callanor.viewmodel;

import static com.callanor.utils.AppKeyValue.CAD;
import static com.callanor.utils.AppKeyValue.CARD;
import static com.callanor.utils.AppKeyValue.INR;
import static com.callanor.utils.AppKeyValue.PERFORMANCE_TRACE_NAME;
import static com.callanor.utils.AppKeyValue.START_CHARGING;
import static com.callanor.utils.AppKeyValue.SUCCESS;
import static com.callanor.utils.AppKeyValue.USD;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.callanor.AccountActivity;
import com.callanor.R;
import com.callanor.SiteInfoActivity;
import com.callanor.StationInfoActivity;
import com.callanor.api.ApiClient;
import com.callanor.api.ApiInterface;
import com.callanor.api.InfoResponse;
import com.callanor.api.UserResponse;
import com.callanor.model.AutoReload;
import com.callanor.model.CreditCard;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Guest;
import com.callanor.model.Payment;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.TransactionHistory;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.ResponseCode;
import com.callanor.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.Token;
import com.stripe.android.view.CardInputWidget;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several methods take a PaymentViewModel argument and call that instance, not this one, for list
 * refreshes and for storing a saved card. A caller that passes a different instance sees those
 * updates only on that instance's LiveData.
 */
public class PaymentViewModel extends ViewModel {

    /**
     * Within this class, only stripeCreditCardList and transactionHistory drive this flag. The
     * other network methods show a blocking dialog through Alert.showProgress instead.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Three-flag error state built with one pattern in this class: (true, false, false) when
     * offline, (false, false, true) on timeout or I/O failure, and (false, true, false) for
     * server, status or parsing errors. It starts as a default ErrorIdentifier before any fetch
     * runs.
     */
    private MutableLiveData<ErrorIdentifier> errorIdentifier = new MutableLiveData<>(new ErrorIdentifier());

    /**
     * Filled only through setCreditCardList, so the default card, when there is one, is always at
     * index 0.
     */
    private MutableLiveData<ArrayList<CreditCard>> creditCardList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Set through setCreditCard, which never stores null. In this class it receives the card
     * returned by stripeAddCard in the START_CHARGING flow.
     */
    private MutableLiveData<CreditCard> creditCard = new MutableLiveData<>(new CreditCard());
    private MutableLiveData<ArrayList<TransactionHistory>> transactionHistoryList = new MutableLiveData<>(new ArrayList<>());

    private MutableLiveData<AutoReload> autoReload = new MutableLiveData<>(new AutoReload());
    /**
     * Starts at -1, before any call to setSelectedPosition.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>(-1);

    /**
     * LiveData.setValue must run on the main thread. Retrofit on Android delivers enqueue
     * callbacks there, so the list fetches can call this from their callbacks.
     */
    public void setProgress(Boolean isProgress){
        progress.setValue(isProgress);
    }

    public void setErrorIdentifier(ErrorIdentifier identifier){
        errorIdentifier.setValue(identifier);
    }

    /**
     * Builds a new list of new CreditCard objects made from the given entries, then moves the
     * default card to the front. For example, [A, B(default), C] gives defaultValuePosition 1,
     * then B is removed to leave [A, C], then B is inserted at index 0 to give [B, A, C]. A null
     * argument throws at size(). stripeCreditCardList catches that and sets an error state.
     */
    public void setCreditCardList(ArrayList<CreditCard> creditCardList){
        ArrayList<CreditCard> creditCards = new ArrayList<>();

        // The -1 sentinel means no default card was found, so the server order is kept unchanged.
        int defaultValuePosition = -1;

        for(int i = 0; i < creditCardList.size(); i++){
            CreditCard creditCard = new CreditCard(creditCardList.get(i));

            // Later matches overwrite earlier ones. If cards 0 and 2 are both marked default, only
            // card 2 moves to the front and card 0 keeps its relative place.
            if (creditCard.getDefaultCard())
                defaultValuePosition = i;

            creditCards.add(creditCard);
        }

        if (defaultValuePosition > -1){
            CreditCard defaultCard = creditCards.get(defaultValuePosition);

            // Calls the remove(int) overload, so it removes by index, not by object. It must run
            // before the insert at 0, because that insert shifts every index by one.
            creditCards.remove(defaultValuePosition);
            creditCards.add(0, defaultCard);
        }

        this.creditCardList.setValue(creditCards);
    }

    /**
     * A null card is replaced by an empty CreditCard, so observers of getCreditCard never receive
     * null from this setter.
     */
    public void setCreditCard(CreditCard creditCard){
        if (creditCard != null)
            this.creditCard.setValue(new CreditCard(creditCard));
        else
            this.creditCard.setValue(new CreditCard());
    }

    /**
     * Stores the value as given, null included, with no range check against the card list.
     */
    public void setSelectedPosition(Integer position){
        this.selectedPosition.setValue(position);
    }

    /**
     * Unlike setCreditCardList, stores the list object itself, with no reordering and no copying
     * of entries.
     */
    public void setTransactionHistoryList(ArrayList<TransactionHistory> transactionHistoryList){
        this.transactionHistoryList.setValue(transactionHistoryList);
    }

    /**
     * Sends the Google Pay payload to the server. amount is used only to format the success
     * message. On status SUCCESS with message "Success", it refreshes the account balance through
     * UserViewModel, then shows the amount-added alert. The branches are checked in order: SUCCESS
     * status, SESSION_EXPIRED status, then the "Payment Failed" message. So that message only
     * matters when the status is neither of the first two.
     */
    public void googlePayWithStripe(Context context, Payment.GooglePayWithStripe googlePayWithStripe, double amount, CommonViewModel commonViewModel, UserViewModel userViewModel){

        // When offline, the method shows only the no-internet alert. No progress dialog is shown
        // and no trace is started.
        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).googlePayWithStripe(googlePayWithStripe);
            // The trace starts just before enqueue and is handed to AppLogger.response in both
            // callbacks, so it covers the network round trip.
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    // Logs the response and hides the progress dialog before any branching, so
                    // every outcome of a received response closes the dialog.
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        // A SUCCESS status alone is not enough: the message must also equal
                        // "Success" (case-insensitive), or the generic something-went-wrong alert
                        // is shown.
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                UserViewModel.accountBalance(context, userViewModel);
                                // The message is R.string.s_amount_added_successfully formatted
                                // with the currency symbol and Utils.currencyFormat(amount),
                                // passed through Utils.fromHtml. For an amount of 25.0, the
                                // argument is User.getCurrencySymbol() followed by
                                // Utils.currencyFormat(25.0).
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else{
                        // On an unsuccessful HTTP response, the HTTP code itself is compared with
                        // ResponseCode.SESSION_EXPIRED. The same constant is also compared with
                        // the body status above, so expiry is caught at either level.
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                }

                // Transport failures such as no route, timeout or an unparseable body arrive here.
                // Utils.errorHandler picks the alert shown to the user.
                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable error) {
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    Utils.errorHandler(context, error);
                }

            });
        }
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Marks the given card as the default on the server. On any SUCCESS status it refreshes the
     * card list through the passed view model, so setCreditCardList moves the new default to the
     * top. The "Record Not Found" and "Card Expired" messages are checked before the
     * SESSION_EXPIRED status. A body carrying one of those messages therefore shows that message
     * rather than forcing a logout.
     */
    public void saveStripeDefaultCard(Context context, CreditCard creditCard, CommonViewModel commonViewModel, PaymentViewModel paymentViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeDefaultCard(creditCard);
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            // The list refresh runs in the background through the progress
                            // LiveData while the success dialog is shown. The two do not wait for
                            // each other.
                            paymentViewModel.stripeCreditCardList(context, commonViewModel);
                            Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_updated_successfully));
                        }
                        else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        }
                        else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            // Unrecognised bodies here show server_failed, where the capture
                            // methods show something_went_wrong.
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Tokenizes the card entered in the widget with Stripe, then either charges it or saves it.
     * First it picks the publishable key whose currency code matches the user's currency. It
     * initialises PaymentConfiguration with that key and creates a Stripe client from it. On a
     * token, it builds a StripePayment and calls stripeCapture when amount is above zero, or
     * stripeAddCard otherwise. canSaveCard only affects the capture path, and transactionType only
     * affects the add-card path.
     */
    public void createStripeToken(Context context, CardInputWidget inputWidget, Boolean hasAutoReload, Boolean canSaveCard, double amount, String transactionType, CommonViewModel commonViewModel, UserViewModel userViewModel, PaymentViewModel paymentViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);

            // The key starts empty and is overwritten for each entry that matches the currency
            // case-insensitively, so the last match wins. If nothing matches, the key stays empty
            // and the server_failed alert is shown below.
            String pk = "";
            for (int i = 0; i < AppConfig.CONFIG.getStripeKeys().size(); i++){
                if (AppConfig.CONFIG.getStripeKeys().get(i).getCurrencyCode().equalsIgnoreCase(User.getCurrencyCode())){
                    pk = AppConfig.CONFIG.getStripeKeys().get(i).getPk();
                }
            }

            if (pk.length() > 0){
                // The key must be stored in the global PaymentConfiguration before the next line,
                // because the Stripe client reads it back from there through getInstance.
                PaymentConfiguration.init(context, pk);

                Stripe stripe = new Stripe(context, PaymentConfiguration.getInstance(context).getPublishableKey());

                stripe.createCardToken(inputWidget.getCardParams(),new ApiResultCallback<Token>() {
                    public void onSuccess(@NonNull Token token) {
                        // The progress dialog is hidden here because the follow-up call, capture
                        // or add-card, shows its own dialog.
                        Alert.hideProgress();

                        Payment.StripePayment stripePayment = new Payment.StripePayment();
                        stripePayment.tokenId = token.getId();
                        stripePayment.cardId = token.getCard().getId();
                        stripePayment.cardNo = token.getCard().getLast4();
                        stripePayment.expiryMonth = token.getCard().getExpMonth().toString();
                        // Keeps only the last two digits of the expiry year. For 2031, the length
                        // is 4, so substring(2) gives "31".
                        stripePayment.expiryYear = token.getCard().getExpYear().toString().substring(token.getCard().getExpYear().toString().length() - 2);
                        stripePayment.cardName = token.getCard().getName();
                        stripePayment.cardType = token.getCard().getBrand().getDisplayName();
                        // A card tokenized here is always sent as non-default. Making it the
                        // default goes through saveStripeDefaultCard.
                        stripePayment.defaultCard = false;
                        // The billing address and zip code come from the stored user profile, not
                        // from the card widget.
                        stripePayment.billingAddress1 = User.getAddress().getAddressLine1();
                        stripePayment.billingZipcode = User.getAddress().getZipCode();
                        stripePayment.currencyCode = User.getCurrencyCode();
                        stripePayment.amount = amount;

                        // An AutoReload is always created and passed on. Downstream, stripeCapture
                        // and stripeAddCard treat a non-empty card number on it as the sign that
                        // auto-reload was requested.
                        AutoReload autoReload = new AutoReload();

                        if (hasAutoReload){
                            autoReload.setAmount(AppConfig.CONFIG.getAutoReloadMinAmount());
                            // Uses the first configured recurring amount, so that list must have
                            // at least one entry whenever hasAutoReload is true, or get(0) throws
                            // inside the callback.
                            autoReload.setRecurringAmount(AppConfig.CONFIG.getRecurringAmountList().get(0).getAmount());
                            autoReload.setCardNo(stripePayment.cardNo);
                            autoReload.setFlag(true);
                            // The card number and id are copied from the token so the auto-reload
                            // request can refer to the card being saved or charged.
                            autoReload.setCardId(stripePayment.cardId);
                        }

                        // A zero or negative amount means save-only. For example, an amount of 0.0
                        // goes to stripeAddCard, while 10.0 goes to stripeCapture with canSaveCard
                        // deciding which endpoint is used.
                        if (amount > 0){
                            stripeCapture(context, stripePayment, canSaveCard, amount, autoReload, commonViewModel, userViewModel);
                        }
                        else{
                            stripeAddCard(context, stripePayment, autoReload, transactionType, commonViewModel, paymentViewModel);
                        }
                    }

                    // Any tokenizing error, such as an invalid card or a Stripe network error,
                    // closes the dialog and shows the generic payment-failed alert.
                    public void onError(@NonNull Exception error) {
                        Alert.hideProgress();
                        Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                    }
                });
            }
            else {
                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
            }
        }
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Saves a tokenized card on the server. On status SUCCESS with message "Success", the next
     * step depends on context. For START_CHARGING it only stores the returned card in the passed
     * view model. Otherwise it continues to auto-reload when one was requested, or refreshes the
     * list and confirms. transactionType is compared with equalsIgnoreCase, so it must not be
     * null.
     */
    public void stripeAddCard(Context context, Payment.StripePayment stripePayment, AutoReload autoReload, String transactionType, CommonViewModel commonViewModel, PaymentViewModel paymentViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeAddCard(stripePayment);
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                // In the charging flow no alert is shown. The screen is expected
                                // to react through observers of getCreditCard on paymentViewModel.
                                if (transactionType.equalsIgnoreCase(START_CHARGING)){
                                    paymentViewModel.setCreditCard(response.body().getCreditCard());
                                }
                                else {
                                    if (autoReload.getCardNo().length() > 0){
                                        // hasAddCard true with hasAddMoney false makes
                                        // saveStripeAutoReload show the card-added message and
                                        // refresh the list itself. The amount of 0 is never shown
                                        // on this path.
                                        saveStripeAutoReload(context, autoReload, true, false, 0, commonViewModel, paymentViewModel);
                                    }
                                    else{
                                        paymentViewModel.stripeCreditCardList(context, commonViewModel);
                                        Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_added_successfully));
                                    }
                                }
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }

                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            // This path uses R.string.failed, where the capture methods use
                            // R.string.payment_failed for the same server message.
                            Alert.alertCustomDone(context, null, context.getString(R.string.failed));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else{
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Charges a newly tokenized card, using one of two endpoints depending on whether the card
     * should also be saved. After a confirmed charge it refreshes the balance. If auto-reload was
     * requested, it hands off to saveStripeAutoReload, which then shows the amount-added message.
     * Otherwise it shows that message itself.
     */
    public void stripeCapture(Context context, Payment.StripePayment stripePayment, boolean canSaveCard, double amount, AutoReload autoReload, CommonViewModel commonViewModel, UserViewModel userViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);

            // A Retrofit Call sends nothing until it is enqueued, so building the without-saving
            // call and replacing it when canSaveCard is true sends exactly one request.
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeAddAmountWithoutSavingCard(stripePayment);

            if (canSaveCard){
                call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeAddAmountWithSavingCard(stripePayment);
            }

            // Logs the full StripePayment, including token and card id, before sending.
            AppLogger.log("stripeCapture", stripePayment);

            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            Call<InfoResponse.Status> finalCall = call;
            finalCall.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                // The balance refresh is started before the auto-reload step, so
                                // it runs whether or not that step succeeds.
                                UserViewModel.accountBalance(context, userViewModel);
                                if (autoReload.getCardNo().length() > 0){
                                    // Passes null for paymentViewModel. With hasAddMoney true,
                                    // saveStripeAutoReload takes the add-money branch in every
                                    // outcome and never reads that argument.
                                    saveStripeAutoReload(context, autoReload, false, true, amount, commonViewModel, null);
                                }
                                else {
                                    Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
                                }
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Charges a card already saved on the server. The caller supplies a prepared StripePayment,
     * since there is no tokenizing here. The message checks for "Record Not Found", "Card Expired"
     * and "Payment Failed" come before the SESSION_EXPIRED status check, so those messages take
     * priority over a forced logout.
     */
    public void stripeCaptureWithExistingCard(Context context, Payment.StripePayment stripePayment, double amount, CommonViewModel commonViewModel, UserViewModel userViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeAddAmountWithExistingCard(stripePayment);
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                UserViewModel.accountBalance(context, userViewModel);
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        }
                        else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else{
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches the user's saved cards by UUID and Utils.timestamp(). Results go to creditCardList
     * through setCreditCardList, which puts the default card first. Problems go to errorIdentifier
     * rather than a dialog. The exception is HTTP session expiry, which forces a logout and passes
     * AccountActivity's class name to Alert.alertCustomForceLogout.
     */
    public void stripeCreditCardList(Context context, CommonViewModel commonViewModel){

        if (Connectivity.isOnline(context)){
            // Progress is raised before enqueue, and both callbacks clear it first thing, so every
            // network outcome lowers it again.
            setProgress(true);
            Call<UserResponse.CreditCardList> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeCardList(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<UserResponse.CreditCardList>() {
                @Override
                public void onResponse(Call<UserResponse.CreditCardList> call, Response<UserResponse.CreditCardList> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            // Any exception from setCreditCardList, such as a null list in the
                            // body, is turned into the server-error state instead of crashing the
                            // callback.
                            try{
                                setCreditCardList(response.body().getCreditCardList());
                            }
                            catch (Exception error){
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                        else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                    else{
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, AccountActivity.class.getName());
                        }
                        else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.CreditCardList> call, Throwable error) {
                    setProgress(false);
                    AppLogger.response(call, error, trace);
                    // SocketTimeoutException is a subclass of IOException and both branches set
                    // the same network-error state, so a timeout and a plain I/O failure look the
                    // same to observers.
                    if (error instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    }
                    else if (error instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    }
                    else {
                        // Non-I/O failures, for example a response body that cannot be converted,
                        // are shown as the server-error state.
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

            });
        }
        else {
            // Offline: progress is lowered in case an earlier fetch left it raised, and the
            // no-connection state is set without making a request.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }

    }

    /**
     * Saves or updates auto-reload settings. hasAddMoney and hasAddCard mark a call chained after
     * a top-up or card save that has already succeeded. In those cases the reply is never
     * inspected, and that earlier success message is shown on response, on failure and when
     * offline alike. hasAddMoney takes priority over hasAddCard. Only when both are false are the
     * status and message examined and the activated or deactivated result shown. paymentViewModel
     * may be null except when hasAddCard is true and hasAddMoney is false.
     */
    public void saveStripeAutoReload(Context context, AutoReload autoReload, boolean hasAddCard, boolean hasAddMoney, double amount, CommonViewModel commonViewModel, PaymentViewModel paymentViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).stripeAutoReload(autoReload);
            // Logs the request body as JSON through Gson before sending.
            AppLogger.log("request", new Gson().toJson(autoReload));
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (hasAddMoney){
                        Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
                    }
                    else if (hasAddCard){
                        // The card list is refreshed only when a response arrives. The matching
                        // failure branch below shows the card-added message without a refresh.
                        paymentViewModel.stripeCreditCardList(context, commonViewModel);
                        Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_added_successfully));
                    }
                    else {
                        if (response.isSuccessful()){
                            if (response.body().getStatus() == ResponseCode.SUCCESS){
                                if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                    // Standalone auto-reload changes may come without a view model
                                    // to refresh, so it is null-checked here but not in the
                                    // hasAddCard branch above.
                                    if (paymentViewModel != null){
                                        paymentViewModel.stripeCreditCardList(context, commonViewModel);
                                    }
                                    // The same endpoint both turns auto-reload on and off. The
                                    // flag in the sent object decides which confirmation is shown.
                                    if (autoReload.getFlag()){
                                        Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.auto_reload_activated_successfully));
                                    }
                                    else {
                                        Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.auto_reload_deactivated_successfully));
                                    }
                                }
                                else {
                                    Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                                }
                            }
                            else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())){
                                Alert.alertCustomDone(context, null, context.getString(R.string.card_expired));
                            }
                            else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else {
                            if (response.code() == ResponseCode.SESSION_EXPIRED){
                                Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.Status> call, Throwable error) {
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    if (hasAddMoney){
                        Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
                    }
                    else if (hasAddCard){
                        Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_added_successfully));
                    }
                    else {
                        Utils.errorHandler(context, error);
                    }
                }

            });
        }
        else {
            // Offline during a chained call still reports the earlier step as successful, because
            // that step has already completed. The auto-reload request is simply not sent.
            if (hasAddMoney){
                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))), commonViewModel, null);
            }
            else if (hasAddCard){
                Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_added_successfully));
            }
            else{
                Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Deletes a saved card by id for the current user. On a SUCCESS status it refreshes the card
     * list through the passed view model. Each known server refusal maps to its own alert: record
     * not found, card used by auto-reload, negative balance, active charging session, and having
     * to keep at least one card. These message checks come before the SESSION_EXPIRED status
     * check. An unrecognised body shows server_failed.
     */
    public void deleteStripeCard(Context context, String cardId, CommonViewModel commonViewModel, PaymentViewModel paymentViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).deleteStripeCard(cardId, User.getUuid());
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            paymentViewModel.stripeCreditCardList(context, commonViewModel);
                            Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.card_removed_successfully));
                        }
                        else if ("Record Not Found".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.record_not_found));
                        }
                        else if ("Card Exists In AutoReload".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.card_exists_in_autorelad));
                        }
                        else if ("Negative Balance".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.pay_due_amount_to_delete_card));
                        }
                        else if ("Active Session".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.charging_session_going_on_can_not_perform_action));
                        }
                        else if ("Maintain minimum one card".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.card_can_not_be_deleted));
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Confirms a Razorpay payment with the server and follows the same status and message order as
     * googlePayWithStripe. The success alert uses the three-argument alertCustomDone, without the
     * commonViewModel and null arguments the Stripe paths pass.
     */
    public void razorpayCapture(Context context, Payment.RazorpayPayment razorpayPayment, double amount, CommonViewModel commonViewModel, UserViewModel userViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).razorpayCapture(razorpayPayment);
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                UserViewModel.accountBalance(context, userViewModel);
                                Alert.alertCustomDone(context, SUCCESS, String.format(context.getString(R.string.s_amount_added_successfully), Utils.fromHtml(User.getCurrencySymbol() + Utils.currencyFormat(amount))));
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches the user's transaction history by UUID and Utils.timestamp(), with the same progress
     * and errorIdentifier handling as stripeCreditCardList. The list is stored without reordering,
     * and any exception from the setter becomes the server-error state.
     */
    public void transactionHistory(Context context, CommonViewModel commonViewModel){

        if (Connectivity.isOnline(context)){
            setProgress(true);
            Call<UserResponse.TransactionHistoryData> call = ApiClient.Auth.getClient().create(ApiInterface.class).transactionHistory(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<UserResponse.TransactionHistoryData>() {
                @Override
                public void onResponse(Call<UserResponse.TransactionHistoryData> call, Response<UserResponse.TransactionHistoryData> response) {
                    setProgress(false);
                    AppLogger.response(response, trace);
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            try{
                                setTransactionHistoryList(response.body().getTransactionHistoryList());
                            }
                            catch (Exception error){
                                setErrorIdentifier(new ErrorIdentifier(false, true, false));
                            }
                        }
                        else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, AccountActivity.class.getName());
                        }
                        else {
                            setErrorIdentifier(new ErrorIdentifier(false, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse.TransactionHistoryData> call, Throwable error) {
                    setProgress(false);
                    AppLogger.response(call, error, trace);
                    // As in stripeCreditCardList, a timeout and other I/O failures produce the
                    // same network-error state, since SocketTimeoutException extends IOException.
                    if (error instanceof SocketTimeoutException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    }
                    else if (error instanceof IOException) {
                        setErrorIdentifier(new ErrorIdentifier(false, false, true));
                    }
                    else {
                        setErrorIdentifier(new ErrorIdentifier(false, true, false));
                    }
                }

            });
        }
        else {
            // Offline: lowers progress and sets the no-connection state without making a request.
            setProgress(false);
            setErrorIdentifier(new ErrorIdentifier(true, false, false));
        }
    }

    /**
     * Guest version of createStripeToken. The publishable key is chosen by the pre-authorization's
     * own currency code instead of the logged-in user's. Token details are written into the
     * caller's preAuthorization object itself, which is then passed to preAuthorizationForGuest
     * together with the station, port, dialog and view models.
     */
    public void createStripeTokenForGuest(Activity activity, CardInputWidget inputWidget, Payment.PreAuthorization preAuthorization, StationShort stationShort, Station.Port port, BottomSheetDialog dialog, StationViewModel stationViewModel, OCPPViewModel ocppViewModel, CommonViewModel commonViewModel){

        if (Connectivity.isOnline(activity)){
            Alert.showProgress(activity);

            String pk = "";
            for (int i = 0; i < AppConfig.CONFIG.getStripeKeys().size(); i++){
                // Like createStripeToken, the last entry that matches the currency wins, and no
                // match leaves the key empty, which leads to the server_failed alert.
                if (AppConfig.CONFIG.getStripeKeys().get(i).getCurrencyCode().equalsIgnoreCase(preAuthorization.currencyCode)){
                    pk = AppConfig.CONFIG.getStripeKeys().get(i).getPk();
                }
            }

            if (pk.length() > 0){
                PaymentConfiguration.init(activity, pk);

                Stripe stripe = new Stripe(activity, PaymentConfiguration.getInstance(activity).getPublishableKey());

                stripe.createCardToken(inputWidget.getCardParams(),new ApiResultCallback<Token>() {
                    public void onSuccess(@NonNull Token token) {
                        Alert.hideProgress();

                        preAuthorization.tokenId = token.getId();
                        preAuthorization.cardId = token.getCard().getId();
                        preAuthorization.cardNo = token.getCard().getLast4();
                        preAuthorization.expiryMonth = token.getCard().getExpMonth().toString();
                        // Two-digit expiry year, the same as for signed-in users. For example,
                        // 2029 gives "29".
                        preAuthorization.expiryYear = token.getCard().getExpYear().toString().substring(token.getCard().getExpYear().toString().length() - 2);
                        preAuthorization.cardName = token.getCard().getName();
                        preAuthorization.cardType = token.getCard().getBrand().getDisplayName();

                        // The progress dialog was hidden above because preAuthorizationForGuest
                        // shows its own before sending.
                        preAuthorizationForGuest(activity, preAuthorization, stationShort, port, dialog, stationViewModel, ocppViewModel, commonViewModel);

                    }

                    public void onError(@NonNull Exception error) {
                        Alert.hideProgress();
                        Alert.alertCustomDone(activity, null, activity.getString(R.string.payment_failed));
                    }
                });
            }
            else {
                Alert.alertCustomDone(activity, null, activity.getString(R.string.server_failed));
            }
        }
        else {
            Alert.alertCustomDone(activity, null, activity.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Asks the server to authorize a guest charge, then starts charging. The request goes through
     * ApiClient.AuthFree rather than ApiClient.Auth. On status SUCCESS it closes the dialog if one
     * was given, stores the guest's details in the static Guest fields, and calls
     * stationViewModel.startChargingRequest with CARD. Known server messages map to specific
     * alerts. An unsuccessful HTTP response always shows server_failed, with no session-expiry
     * check.
     */
    public void preAuthorizationForGuest(Context context, Payment.PreAuthorization preAuthorization, StationShort stationShort, Station.Port port, BottomSheetDialog dialog, StationViewModel stationViewModel, OCPPViewModel ocppViewModel, CommonViewModel commonViewModel){

        if (Connectivity.isOnline(context)){

            Alert.showProgress(context);

            // The freeven endpoint is the default and is replaced only for a positive amount in a
            // matching currency. For example, 10 in USD or CAD uses the Stripe endpoint, 10 in INR
            // uses Razorpay, and 0 in USD, or any amount in another currency, stays on the
            // default.
            Call<InfoResponse.GuestAuthorizationStatus> call = ApiClient.AuthFree.getClient().create(ApiInterface.class).freevenGuestAuthorizationAmount(preAuthorization);
            if (preAuthorization.authorizeAmount > 0 && preAuthorization.currencyCode.equalsIgnoreCase(USD)){
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class).stripeGuestAuthorizationAmount(preAuthorization);
            }
            else if (preAuthorization.authorizeAmount > 0 && preAuthorization.currencyCode.equalsIgnoreCase(CAD)){
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class).stripeGuestAuthorizationAmount(preAuthorization);
            }
            else if (preAuthorization.authorizeAmount > 0 && preAuthorization.currencyCode.equalsIgnoreCase(INR)){
                call = ApiClient.AuthFree.getClient().create(ApiInterface.class).razorpayGuestAuthorizationAmount(preAuthorization);
            }

            // Logs the whole pre-authorization as JSON, token and contact details included.
            AppLogger.log("request: ", new Gson().toJson(preAuthorization));
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.GuestAuthorizationStatus>() {
                @Override
                public void onResponse(Call<InfoResponse.GuestAuthorizationStatus> call, Response<InfoResponse.GuestAuthorizationStatus> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if (dialog != null){
                                dialog.cancel();
                            }
                            // A null UUID in the reply is stored as an empty string, so Guest.uuid
                            // is never null after a successful authorization.
                            Guest.uuid = response.body().getData().getUuid() == null ? "" : response.body().getData().getUuid();
                            Guest.email = preAuthorization.email;
                            Guest.countryCode = preAuthorization.countryCode;
                            Guest.mobile = preAuthorization.phone;
                            Guest.address = preAuthorization.billingAddress;
                            Guest.zipCode = preAuthorization.zipCode;

                            // The Guest fields are filled before this call, so they already hold
                            // this guest's details when the charging request starts.
                            stationViewModel.startChargingRequest(context, stationShort, port, CARD, null, null, ocppViewModel, stationViewModel, commonViewModel);
                        }
                        else if ("Invalid Station Id".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.invalid_station_id));
                        }
                        else if ("Station Already In Use".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.station_already_inuse));
                        }
                        else if ("Phone Number Already Registered".equalsIgnoreCase(response.body().getMessage())){
                            ArrayList<String> activities = new ArrayList<>();
                            activities.add(StationInfoActivity.class.getName());
                            activities.add(SiteInfoActivity.class.getName());
                            // When the phone is already registered, the user is asked to log in.
                            // The list passes the class names of StationInfoActivity and
                            // SiteInfoActivity to Alert.alertRequestToLogin.
                            Alert.alertRequestToLogin(context, context.getString(R.string.phone_number_already_registered_login_to_proceed), activities);
                        }
                        else if ("Phone Number Already In Use".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.phone_number_already_inuse));
                        }
                        else if ("Amount Reversed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.reversal_has_been_initiated));
                        }
                        else if ("Reversal Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.reversal_failed));
                        }
                        else if ("Port Reserved".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.port_reserved));
                        }
                        else if ("Port Not Available".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.port_not_available));
                        }
                        else if ("Preauthorization Failed".equalsIgnoreCase(response.body().getMessage()) || "Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertCustomDone(context, null, context.getString(R.string.payment_failed));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
                    }
                    else {
                        Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                    }
                }

                @Override
                public void onFailure(Call<InfoResponse.GuestAuthorizationStatus> call, Throwable error) {
                    Alert.hideProgress();
                    AppLogger.response(call, error, trace);
                    Utils.errorHandler(context, error);
                }

            });
        }
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Asks the server to charge the user's outstanding due amount. Only the user UUID and a
     * timestamp are sent, with no card data. On status SUCCESS with message "Success" it refreshes
     * the balance and thanks the user. For "Payment Failed", "Card Expired" and "Card Not Found"
     * it uses Alert.alertAddAmount instead of alertCustomDone, unlike the other payment methods.
     */
    public void payDueAmountWithStripe(Context context, UserViewModel userViewModel, CommonViewModel commonViewModel){

        if (Connectivity.isOnline(context)){
            Alert.showProgress(context);
            Call<InfoResponse.Status> call = ApiClient.Auth.getClient().create(ApiInterface.class).payDueAmountWithStripe(User.getUuid(), Utils.timestamp());
            Trace trace = FirebasePerformance.getInstance().newTrace(PERFORMANCE_TRACE_NAME);
            trace.start();
            call.enqueue(new Callback<InfoResponse.Status>() {
                @Override
                public void onResponse(Call<InfoResponse.Status> call, Response<InfoResponse.Status> response) {
                    AppLogger.response(response, trace);
                    Alert.hideProgress();
                    // Serializes the body before isSuccessful is checked. For an unsuccessful
                    // response the body is null, which Gson writes as the text null.
                    AppLogger.log("payDueAmountWithStripe", new Gson().toJson(response.body()));
                    if (response.isSuccessful()){
                        if (response.body().getStatus() == ResponseCode.SUCCESS){
                            if ("Success".equalsIgnoreCase(response.body().getMessage())){
                                UserViewModel.accountBalance(context, userViewModel);
                                Alert.alertCustomDone(context, SUCCESS, context.getString(R.string.thanks_for_clearing_due_amount));
                            }
                            else {
                                Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                            }
                        }
                        else if (response.body().getStatus() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else if ("Payment Failed".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertAddAmount(context, context.getString(R.string.payment_failed));
                        }
                        else if ("Card Expired".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertAddAmount(context, context.getString(R.string.card_expired));
                        }
                        else if ("Card Not Found".equalsIgnoreCase(response.body().getMessage())){
                            Alert.alertAddAmount(context, context.getString(R.string.record_not_found_in_credit_card_list));
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.something_went_wrong));
                        }
                    }
                    else {
                        if (response.code() == ResponseCode.SESSION_EXPIRED){
                            Alert.alertCustomForceLogout(context, null, context.getString(R.string.session_expired), commonViewModel, null);
                        }
                        else {
                            Alert.alertCustomDone(context, null, context.getString(R.string.server_failed));
                        }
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
        else {
            Alert.alertCustomDone(context, null, context.getString(R.string.no_internet_connection));
        }
    }

    /**
     * Each getter exposes its MutableLiveData typed as read-only LiveData, so observers cannot
     * change the value. Changes go only through the setters and network methods above.
     */
    public LiveData<CreditCard> getCreditCard(){
        return creditCard;
    }

    public LiveData<ArrayList<CreditCard>> getCreditCardList(){
        return creditCardList;
    }

    public LiveData<ErrorIdentifier> getErrorIdentifier(){
        return errorIdentifier;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    /**
     * Changed only through setSelectedPosition. No network method in this class touches it.
     */
    public LiveData<Integer> getSelectedPosition(){
        return selectedPosition;
    }

    public LiveData<ArrayList<TransactionHistory>> getTransactionHistoryList(){
        return transactionHistoryList;
    }

}
