/*
 * Runs a wallet top-up screen for an amount passed in the launching intent, letting the user pay
 * with a saved card, a newly entered card in a bottom sheet, or Google Pay when the device reports
 * it is ready. Payment work goes through the view models: paymentViewModel loads saved cards,
 * holds the selected position and progress flag, and performs charges, while commonViewModel
 * carries menu selections and close requests shared with the adapters. Observers set up in
 * onCreate drive the UI from those LiveData values, and the menu, error and close signals are
 * reset once handled so they do not fire twice. Google Pay results return through onActivityResult
 * and are parsed in handlePaymentSuccess.
 */
package com.callanor;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.callanor.utils.Utils.avoidDoubleClick;
import static com.callanor.utils.Utils.currencyFormat;
import static com.callanor.utils.Utils.fromHtml;
import static com.callanor.utils.Utils.numberFormat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.MenuAdapter;
import com.callanor.adapter.PaymentOptionRadioAdapter;
import com.callanor.databinding.ActivityAddMoneyBinding;
import com.callanor.databinding.LayoutBottomSheetStripeBinding;
import com.callanor.model.CreditCard;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Menu;
import com.callanor.model.Payment;
import com.callanor.model.PaymentOption;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.GooglePaymentsUtil;
import com.callanor.utils.LocaleHelper;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyActivity extends AppCompatActivity {

    private ActivityAddMoneyBinding binding;
    /**
     * Created in onCreate before showGooglePayButton runs; both Google Pay methods use it, so
     * neither may be called before that point.
     */
    private PaymentsClient googlePaymentClient;
    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;
    private UserViewModel userViewModel;
    /**
     * Options shown in the payment-option list; showGooglePayButton replaces it with a new
     * two-item list rather than adding to this one.
     */
    private ArrayList<Menu> menuList;
    /**
     * Top-up amount read from the "amount" extra; every payment path reads it, and the Google Pay
     * paths scale it to hundredths after numberFormat.
     */
    private Double amount;
    /**
     * Kept as a field so the pay button's listener can cancel the sheet it belongs to; each
     * stripeCard call replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so every getString below resolves in the locale LocaleHelper
        // selects.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes each model to this activity, so the adapters given
        // commonViewModel or paymentViewModel share these same instances.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityAddMoneyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        try {
            // Missing extras throw here and the screen backs out without running the rest of
            // onCreate.
            amount = getIntent().getExtras().getDouble("amount");
        } catch (Exception e) {
            // Only a null extras bundle lands here; a bundle without the key yields 0.0, which
            // keeps the screen open until a menu selection sees the amount is not above zero and
            // backs out.
            onBackPressed();
            // Returning skips all observer and client setup for a screen that is already closing.
            return;
        }

        googlePaymentClient = GooglePaymentsUtil.createPaymentsClient(AddMoneyActivity.this);

        binding.recyclerViewUsedCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewUsedCard.setNestedScrollingEnabled(false);
        binding.recyclerViewUsedCard.hasFixedSize();

        menuList = new ArrayList<>();
        // Starts with the card option only; the Google Pay check may swap in a longer list later.
        // Each Menu carries this class so the menu observer can tell its own selections from
        // others posted to the shared commonViewModel.
        menuList.add(new Menu(R.drawable.ic_credit_card, getString(R.string.credit_debit_card), AddMoneyActivity.class));
        binding.recyclerViewPaymentOption.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerViewPaymentOption.setAdapter(new MenuAdapter(AddMoneyActivity.this, menuList, R.layout.layout_menu_item_3, commonViewModel));
        binding.recyclerViewPaymentOption.setNestedScrollingEnabled(false);
        binding.recyclerViewPaymentOption.hasFixedSize();

        binding.textViewAmount.setText(fromHtml(User.getCurrencySymbol()) + currencyFormat(amount));
        binding.imageButtonBack.setOnClickListener(view1 -> {
            avoidDoubleClick(view1);
            onBackPressed();
        });

        // Charges the saved card at the selected position, and only for USD or CAD; any other
        // currency makes the click do nothing. It reads the card list and selected position
        // directly, which holds because the selected-position observer enables the button only for
        // a position above -1; for example position 1 charges the second card's customer id.
        binding.buttonConfirm.setOnClickListener(view1 -> {
            avoidDoubleClick(view1);
            if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD) || User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)) {
                Payment.StripePayment stripePayment = new Payment.StripePayment();
                stripePayment.customerId = paymentViewModel.getCreditCardList().getValue().get(paymentViewModel.getSelectedPosition().getValue()).getCustomerId();
                stripePayment.currencyCode = User.getCurrencyCode();
                stripePayment.amount = amount;
                paymentViewModel.stripeCaptureWithExistingCard(AddMoneyActivity.this, stripePayment, amount, commonViewModel, userViewModel);

            }
        });

        binding.recyclerViewUsedCard.setVisibility(GONE);
        // Setting progress false before the observers attach gives the card-list observer a value
        // to unbox when it checks getProgress().getValue().
        paymentViewModel.setProgress(false);

        // Every progress change hides the saved-card list, so the list reappears only when the
        // card-list observer next runs with progress false.
        paymentViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                try {
                    if (isProgress) {
                        binding.progressLoader.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressLoader.setVisibility(GONE);
                    }
                    binding.recyclerViewUsedCard.setVisibility(GONE);

                } catch (Exception e) {
                }
            }
        });

        // Rebuilds the saved-card list only while no request is in progress: a null list leaves
        // the view as it is, an empty list hides it, and a non-empty one gets one PaymentOption
        // per card in a fresh adapter that shares paymentViewModel.
        paymentViewModel.getCreditCardList().observe(this, new Observer<ArrayList<CreditCard>>() {
            @Override
            public void onChanged(ArrayList<CreditCard> creditCardArrayList) {
                try {
                    if (!paymentViewModel.getProgress().getValue()) {
                        if (creditCardArrayList != null) {
                            if (creditCardArrayList.size() > 0) {
                                ArrayList<PaymentOption> paymentOptionArrayList = new ArrayList<>();
                                for (int i = 0; i < creditCardArrayList.size(); i++) {
                                    paymentOptionArrayList.add(new PaymentOption(creditCardArrayList.get(i)));
                                }
                                binding.recyclerViewUsedCard.setVisibility(VISIBLE);
                                binding.recyclerViewUsedCard.setAdapter(new PaymentOptionRadioAdapter(AddMoneyActivity.this, paymentOptionArrayList, paymentViewModel, true));

                            } else {
                                binding.recyclerViewUsedCard.setVisibility(GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        paymentViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Shows one snackbar for the first matching failure in the order network,
                    // server, timeout; other error kinds are left in place with no message.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout()) {
                        if (errorIdentifier.isNetworkFailed()) {
                            Alert.snackbarOk(binding.buttonConfirm, getString(R.string.no_internet_connection));
                        } else if (errorIdentifier.isServerFailed()) {
                            Alert.snackbarOk(binding.buttonConfirm, getString(R.string.server_failed));
                        } else if (errorIdentifier.isConnectionTimeout()) {
                            Alert.snackbarOk(binding.buttonConfirm, getString(R.string.connection_timeout));
                        }
                        // Replacing the handled error with a new ErrorIdentifier keeps the same
                        // snackbar from showing again when the value is redelivered.
                        paymentViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }

            }
        });

        paymentViewModel.getSelectedPosition().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                try {
                    // A position of -1 or lower means nothing is selected, so the button is
                    // disabled and grey; 0 and above enables it.
                    if (position > -1) {
                        binding.buttonConfirm.setEnabled(true);
                        binding.buttonConfirm.setBackgroundResource(R.drawable.button_secondary);
                    } else {
                        binding.buttonConfirm.setEnabled(false);
                        binding.buttonConfirm.setBackgroundResource(R.drawable.button_gray_dark);
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getMenuSelected().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(Menu menu) {
                try {
                    // Selections from other screens sharing commonViewModel are ignored; only
                    // menus carrying this activity's class are acted on.
                    if (menu != null && menu.getClassObject().getName().equalsIgnoreCase(AddMoneyActivity.class.getName())) {
                        if (amount > 0) {
                            if (User.session()) {
                                // The path is chosen by comparing the menu title with the
                                // localized option strings, so the titles must come from the same
                                // string resources used when building menuList.
                                if (menu.getTitle().equalsIgnoreCase(getString(R.string.credit_debit_card))) {
                                    // New-card entry is offered only for USD or CAD; other
                                    // currencies reach the reset below without opening anything.
                                    if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD) || User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)) {
                                        stripeCard(AddMoneyActivity.this);
                                    }
                                } else if (menu.getTitle().equalsIgnoreCase(getString(R.string.google_pay))) {
                                    // If numberFormat returns text that is not a whole number,
                                    // Long.valueOf throws, the empty catch swallows it and the
                                    // menu reset below is skipped.
                                    requestGooglePayment(Long.valueOf(numberFormat(amount)));
                                }
                            } else {
                                // An expired session clears the stored user and shows the
                                // session-expired alert instead of starting any payment.
                                User.clear(AddMoneyActivity.this);
                                Alert.alertCustomDone(AddMoneyActivity.this, null, getString(R.string.session_expired), commonViewModel, null);
                            }

                        } else {
                            onBackPressed();
                        }
                        // Resetting to an empty Menu keeps a redelivered selection from reopening
                        // the payment flow.
                        commonViewModel.setMenuSelected(new Menu());
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // Other components close this screen by posting its class name; the name is
                    // cleared before finish so the request is not applied again, and a null name
                    // throws into the ignored catch.
                    if (className.equalsIgnoreCase(AddMoneyActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }

            }
        });

        showGooglePayButton();
        // The saved cards arrive later through the creditCardList observer registered above.
        paymentViewModel.stripeCreditCardList(this, commonViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google Pay request code is handled: RESULT_OK parses the payment data,
        // RESULT_ERROR shows the status message and code, and any other result, such as a cancel,
        // does nothing.
        if (requestCode == AppKeyValue.PAY_WITH_GOOGLE_REQUEST) {
            if (resultCode == RESULT_OK) {
                PaymentData paymentData = PaymentData.getFromIntent(data);
                handlePaymentSuccess(paymentData);
            } else if (resultCode == AutoResolveHelper.RESULT_ERROR) {
                Status status = AutoResolveHelper.getStatusFromIntent(data);
                Alert.alertCustomDone(this, getString(R.string.error), status.getStatusMessage() + " (" + status.getStatusCode() + ")");
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen after the session has ended closes it.
        if (!User.session()) {
            finish();
        }
    }

    private void showGooglePayButton() {
        // Google Pay is only offered from API 24, the level at which java.util.Optional is
        // available; below that the card-only list stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Optional<JSONObject> isReadyToPayJson = GooglePaymentsUtil.getIsReadyToPayRequest();
            if (!isReadyToPayJson.isPresent()) {
                return;
            }
            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
            // The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
            // OnCompleteListener to be triggered when the result of the call is known.
            googlePaymentClient.isReadyToPay(request)
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        public void onComplete(Task<Boolean> task) {
                            // Only a successful check that returns true adds Google Pay; a failed
                            // task or a false result leaves the card-only list in place.
                            if (task.isSuccessful() && task.getResult()) {
                                menuList = new ArrayList<>();
                                menuList.add(new Menu(R.drawable.ic_credit_card, getString(R.string.credit_debit_card), AddMoneyActivity.class));
                                menuList.add(new Menu(R.drawable.ic_google_pay, getString(R.string.google_pay), AddMoneyActivity.class));
                                binding.recyclerViewPaymentOption.setAdapter(new MenuAdapter(AddMoneyActivity.this, menuList, R.layout.layout_menu_item_3, commonViewModel));
                            }
                        }
                    });
        }
    }

    public void requestGooglePayment(Long amount) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Scales whole units to hundredths, so an amount of 25 is requested as 2500.
            Optional<JSONObject> paymentDataRequestJson = GooglePaymentsUtil.getPaymentDataRequest(amount * 100);
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
            if (request != null) {
                // resolveTask shows the Google Pay sheet and routes its result to onActivityResult
                // under PAY_WITH_GOOGLE_REQUEST; a null request starts nothing.
                AutoResolveHelper.resolveTask(googlePaymentClient.loadPaymentData(request), AddMoneyActivity.this, AppKeyValue.PAY_WITH_GOOGLE_REQUEST);
            }
        }
    }

    private void handlePaymentSuccess(@NonNull PaymentData paymentData) {
        try {
            if (paymentData.toJson() != null) {
                // Unescape the embedded token JSON so it can be parsed as nested objects
                String paymentInformation = paymentData.toJson();
                // The token arrives as a quoted JSON string inside the response; dropping the
                // quotes around its braces and stripping the escape sequences and backslashes
                // turns it into a nested object that getJSONObject can read.
                paymentInformation = paymentInformation.replace("\"{", "{");
                paymentInformation = paymentInformation.replace("\\\\u003d", "");
                paymentInformation = paymentInformation.replace("\\n", "");
                paymentInformation = paymentInformation.replace("\\", "");
                paymentInformation = paymentInformation.replace("}\"", "}");
                JSONObject jObject = new JSONObject(paymentInformation);
                // Walks paymentMethodData, tokenizationData, token and then token.card; any
                // missing key throws JSONException and ends in the payment-failed alert.
                JSONObject jsonObject = jObject.getJSONObject("paymentMethodData");
                jsonObject = jsonObject.getJSONObject("tokenizationData");
                JSONObject token = jsonObject.getJSONObject("token");
                JSONObject cardInfo = token.getJSONObject("card");
                Payment.GooglePayWithStripe googlePayWithStripe = new Payment.GooglePayWithStripe();
                googlePayWithStripe.token = token.getString("id");
                googlePayWithStripe.cardId = cardInfo.getString("id");
                googlePayWithStripe.cardNo = cardInfo.getString("last4");
                googlePayWithStripe.expiryMonth = cardInfo.getString("exp_month");
                // Keeps the year from its third character on, so "2027" becomes "27".
                googlePayWithStripe.expiryYear = cardInfo.getString("exp_year").substring(2);
                // The card holder name is sent empty because the token fields read here include no
                // name.
                googlePayWithStripe.cardName = "";
                googlePayWithStripe.cardType = cardInfo.getString("brand");
                googlePayWithStripe.billingAddress1 = cardInfo.getString("address_line1");
                googlePayWithStripe.billingZipcode = cardInfo.getString("address_zip");
                // Uses the same hundredths scaling as requestGooglePayment, so 25 becomes 2500.
                googlePayWithStripe.amount = Integer.valueOf(numberFormat(amount)) * 100;
                paymentViewModel.googlePayWithStripe(AddMoneyActivity.this, googlePayWithStripe, amount, commonViewModel, userViewModel);
            }
        } catch (JSONException e) {
            Alert.alertCustomDone(AddMoneyActivity.this, null, getString(R.string.payment_failed));
        }
    }

    /**
     * Builds the bottom sheet for entering a new card, with auto-reload off and its info text
     * hidden until the box is ticked. The info text reads the first recurring amount from
     * AppConfig, so that list must hold at least one entry.
     */
    private void stripeCard(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetStripeBinding layoutBinding = LayoutBottomSheetStripeBinding.inflate(LayoutInflater.from(activity), null, false);
        layoutBinding.checkBoxAutoReload.setChecked(false);
        layoutBinding.textViewAutoReloadInfo.setVisibility(View.GONE);
        layoutBinding.textViewAutoReloadInfo.setText(String.format(getString(R.string.s_will_be_loaded_to_wallet_once_balance_drop_s), fromHtml(User.getCurrencySymbol()) + currencyFormat(AppConfig.CONFIG.getAutoReloadMinAmount()), fromHtml(User.getCurrencySymbol()) + currencyFormat(AppConfig.CONFIG.getRecurringAmountList().get(0).getAmount())));
        layoutBinding.buttonPay.setText(String.format(getString(R.string.pay_s), fromHtml(User.getCurrencySymbol()) + currencyFormat(amount)));
        layoutBinding.checkBoxAutoReload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    layoutBinding.textViewAutoReloadInfo.setVisibility(View.VISIBLE);
                else
                    layoutBinding.textViewAutoReloadInfo.setVisibility(View.GONE);
            }
        });
        layoutBinding.buttonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avoidDoubleClick(view);
                // Non-null card params mean the widget accepted the card; only then is the token
                // request sent with the auto-reload choice, the amount and the wallet target, and
                // the sheet closed. Otherwise an alert shows and the sheet stays open.
                if (layoutBinding.cardInputWidget.getCardParams() != null) {
                    paymentViewModel.createStripeToken(activity, layoutBinding.cardInputWidget, layoutBinding.checkBoxAutoReload.isChecked(), true, amount, AppKeyValue.WALLET, commonViewModel, userViewModel, null);
                    bottomSheetDialog.cancel();
                } else {
                    Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
                }
            }
        });
        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }


}
