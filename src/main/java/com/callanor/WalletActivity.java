/*
 * Shows the user's wallet balance and lets them pick or type a top-up amount, then routes the
 * payment by currency. For INR, the Add Money click requests the config again. The observer on
 * that config opens a GST breakup bottom sheet, and the sheet's Continue button opens Razorpay
 * checkout. USD and CAD amounts are handed to AddMoneyActivity, and any other currency gets an
 * alert. Razorpay reports back through onPaymentSuccess or onPaymentError; success sends the
 * payment id, the entered amount and the net walletAmount that gstBreakup computed to
 * PaymentViewModel, so the sheet must be built before checkout.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.MenuAdapter;
import com.callanor.databinding.ActivityWalletBinding;
import com.callanor.databinding.LayoutBottomSheetGstBreakupBinding;
import com.callanor.model.Config;
import com.callanor.model.Menu;
import com.callanor.model.Payment;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    //VIEWMODEL
    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;
    private UserViewModel userViewModel;

    //VARIABLE
    private ActivityWalletBinding binding;
    /**
     * Built once in onCreate; the Manage cards entry is added only for USD or CAD users, so the
     * list holds one or two entries.
     */
    private ArrayList<Menu> menuList;
    /**
     * A new dialog is created on every gstBreakup call; the Continue button and the tax error path
     * cancel whichever instance is current.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Net amount to credit after GST is taken out. It is set in gstBreakup and later passed to
     * razorpayCapture in onPaymentSuccess, and it stays 0 until a breakup has been computed.
     */
    private double walletAmount = 0;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper before the activity uses it, so the strings
        // loaded in onCreate come from that context's locale.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        //Set binding view
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Preloading of webview data to speed up payment processing
        Checkout.preload(getApplicationContext());

        //Menu
        menuList = new ArrayList<>();
        if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD) || User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)) {
            menuList.add(new Menu(R.drawable.ic_credit_card, getString(R.string.manage_cards), getString(R.string.manage_cards_info), ManageCardActivity.class));
        }
        menuList.add(new Menu(R.drawable.ic_transaction_history, getString(R.string.transaction_history), getString(R.string.transaction_history_info), TransactionHistoryActivity.class));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(new MenuAdapter(WalletActivity.this, menuList, R.layout.layout_menu_item_2));
        binding.recyclerView.setNestedScrollingEnabled(false);

        //Set account balance
        binding.textViewBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance()));

        //Minimum amount hint and input length limited by the maximum amount
        binding.inputLayoutAmount.setHint(String.format(getString(R.string.amount_min_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getAddMoneyMinAmount())));
        // Caps only the number of characters, at the length of the formatted maximum; a value that
        // formats to five characters allows five typed characters. Values above the maximum with
        // the same length still get through, so the click handler checks the maximum again.
        binding.editTextAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.numberFormat(AppConfig.CONFIG.getAddMoneyMaxAmount()).length())});

        //Amount option
        binding.buttonAmountOption1.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption1()));
        binding.buttonAmountOption2.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption2()));
        binding.buttonAmountOption3.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption3()));

        //Back button
        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonAmountOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Putting the preset into the field fires the TextWatcher below, so choosing an
                // option also enables the Add Money button when the preset is at or above the
                // minimum.
                binding.editTextAmount.setText(Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption1()));
            }
        });

        binding.buttonAmountOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                binding.editTextAmount.setText(Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption2()));
            }
        });

        binding.buttonAmountOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                binding.editTextAmount.setText(Utils.numberFormat(AppConfig.CONFIG.getAddMoneyOption3()));
            }
        });

        //Amount should be greater than minimum
        binding.editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the button on every edit, including edits made with setText by the
                // preset buttons and by the data-change observer.
                setAddMoneyButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Starts disabled because the field starts empty; setAddMoneyButton turns it on once the
        // text parses to at least the minimum.
        binding.buttonAddMoney.setEnabled(false);
        binding.buttonAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(WalletActivity.this);
                // Trims the text before validating; the setText call also re-runs the TextWatcher,
                // so the button state follows the trimmed value.
                binding.editTextAmount.setText(Utils.leftRightTrim(binding.editTextAmount.getText().toString()));
                if (binding.editTextAmount.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, String.format(getString(R.string.enter_amount_min_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getAddMoneyMinAmount())));
                } else {
                    Double amount = Double.valueOf(binding.editTextAmount.getText().toString());

                    // The minimum is checked first, then the maximum, then the currency. For INR,
                    // no checkout starts here: the config request leads the getConfig observer
                    // below to open the GST sheet once a non-null Config arrives.
                    if (amount < AppConfig.CONFIG.getAddMoneyMinAmount()) {
                        Alert.snackbarOk(v, String.format(getString(R.string.enter_amount_min_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getAddMoneyMinAmount())));
                    } else if (amount > AppConfig.CONFIG.getAddMoneyMaxAmount()) {
                        Alert.snackbarOk(v, String.format(getString(R.string.enter_amount_max_s), Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getAddMoneyMaxAmount())));
                    } else if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR)) {
                        //Razorpay
                        commonViewModel.getConfig(WalletActivity.this, commonViewModel, true);
                    } else if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD) || User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)) {
                        // Passes the gross amount as a Double under the "amount" extra; no GST
                        // breakup is shown on this path.
                        startActivity(new Intent(getBaseContext(), AddMoneyActivity.class).putExtra("amount", amount));
                    } else {
                        Alert.alertCustomDone(WalletActivity.this, null, getString(R.string.not_supporting_your_country));
                    }
                }
            }
        });

        // Each non-null Config emission opens the GST sheet. Exceptions from gstBreakup, such as
        // parsing an empty amount field, are swallowed, so no sheet appears in that case.
        commonViewModel.getConfig().observe(WalletActivity.this, new Observer<Config>() {
            @Override
            public void onChanged(Config config) {
                if (config != null) {
                    try {
                        gstBreakup(WalletActivity.this);
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
        });

        // When user data is flagged as changed, this clears the amount, redraws the balance and
        // resets the flag to false so the same change is not handled twice. Clearing the text also
        // disables Add Money through the TextWatcher.
        userViewModel.getUserDataChanges().observe(WalletActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean changes) {
                try {
                    if (changes) {
                        binding.editTextAmount.setText("");
                        binding.textViewBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance()));
                        userViewModel.setUserDataChanges(false);
                    }
                } catch (Exception e) {
                    // Do nothing
                }
            }
        });

        // Closes this screen when the shared close-request name matches this class. The name is
        // reset to "" first so the same request does not close the activity again later.
        commonViewModel.getCloseActivityClassName().observe(WalletActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String closeActivityClassName) {
                try {
                    if (closeActivityClassName.equalsIgnoreCase(WalletActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                    // Do nothing
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a session the screen closes. Otherwise a balance refresh is requested, and the
        // balance User holds right now is shown at once.
        if (!User.session()) {
            finish();
        } else {
            //Refresh account balance
            UserViewModel.accountBalance(WalletActivity.this, userViewModel);
            binding.textViewBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance()));
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        try {
            AppLogger.log("razorpayPaymentID", razorpayPaymentID);

            Payment.RazorpayPayment payment = new Payment.RazorpayPayment();
            payment.paymentId = razorpayPaymentID;
            payment.amount = Integer.valueOf(binding.editTextAmount.getText().toString());

            paymentViewModel.razorpayCapture(WalletActivity.this, payment, walletAmount, commonViewModel, userViewModel);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        try {
            AppLogger.log("onPaymentError", response);
            if (response.contains("payment_cancelled")) {
                Alert.alertCustomDone(WalletActivity.this, null, getString(R.string.payment_cancelled));
            } else {
                Alert.alertCustomDone(WalletActivity.this, null, getString(R.string.payment_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases: an empty field disables the button, a value below the minimum disables it, and
     * anything else enables it with the secondary style. With a minimum of 10, "5" disables it and
     * "25" enables it.
     */
    private void setAddMoneyButton() {
        if (binding.editTextAmount.getText().toString().length() == 0) {
            binding.buttonAddMoney.setEnabled(false);
            binding.buttonAddMoney.setBackgroundResource(R.drawable.button_gray_dark);
        } else if (isAmountBelowMin()) {
            binding.buttonAddMoney.setEnabled(false);
            binding.buttonAddMoney.setBackgroundResource(R.drawable.button_gray_dark);
        } else {
            binding.buttonAddMoney.setEnabled(true);
            binding.buttonAddMoney.setBackgroundResource(R.drawable.button_secondary);
        }
    }

    /**
     * Text that does not parse as a number, such as "." alone, counts as below the minimum, so
     * such input keeps the button disabled.
     */
    private boolean isAmountBelowMin() {
        try {
            return Double.valueOf(binding.editTextAmount.getText().toString()) < AppConfig.CONFIG.getAddMoneyMinAmount();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Treats the entered amount as GST-inclusive and splits it into net wallet credit, CGST and
     * SGST. The local binding belongs to the sheet layout and shadows the activity's binding,
     * which is why the amount field is read through this.binding. If the tax calculation throws, a
     * toast is shown and the amounts stay 0.
     */
    private void gstBreakup(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetGstBreakupBinding binding = LayoutBottomSheetGstBreakupBinding.inflate(LayoutInflater.from(activity), null, false);

        double bookingAmount = Double.valueOf(this.binding.editTextAmount.getText().toString());

        double sgstAmount = 0;
        walletAmount = 0;
        double cgstAmount = 0;

        try {
            //Get Total Base Fare
            walletAmount = bookingAmount * 100 / (100 + AppConfig.CONFIG.getCGST() + AppConfig.CONFIG.getSGST());

            //CGST Amount
            cgstAmount = walletAmount * AppConfig.CONFIG.getCGST() / 100;

            //SGST Amount
            sgstAmount = walletAmount * AppConfig.CONFIG.getSGST() / 100;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.server_failed), Toast.LENGTH_SHORT).show();
            if (bottomSheetDialog != null) bottomSheetDialog.cancel();
        }

        // The labels show the configured rates, and the lines below show the gross, each tax as a
        // deduction and the net credit.
        binding.textViewTextCGSTLabel.setText(String.format(getString(R.string.CGST_per_s), Utils.percentage(AppConfig.CONFIG.getCGST()) + "%"));
        binding.textViewTextSGSTLabel.setText(String.format(getString(R.string.SGST_per_s), Utils.percentage(AppConfig.CONFIG.getSGST()) + "%"));

        binding.textViewTextRechargeAmount.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(bookingAmount));
        binding.textViewTextCGST.setText("-" + Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(cgstAmount));
        binding.textViewTextSGST.setText("-" + Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(sgstAmount));

        binding.textViewTextAmount.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(walletAmount));

        binding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Closes the sheet before checkout opens. The gross entered amount, not
                // walletAmount, is what gets charged.
                if (bottomSheetDialog != null) bottomSheetDialog.cancel();
                // Long.valueOf fails on a decimal input such as "10.5" even though the button's
                // checks accept it through Double, so that case shows the checkout error instead.
                try {
                    payWithRazorpay(Long.valueOf(WalletActivity.this.binding.editTextAmount.getText().toString()));
                } catch (NumberFormatException e) {
                    Alert.alertCustomDone(WalletActivity.this, null, getString(R.string.error_in_starting_razorpay_checkout));
                }
            }
        });

        // The content is set only after every view and listener is filled in, and the sheet is
        // shown last.
        bottomSheetDialog.setContentView(binding.getRoot());

        bottomSheetDialog.show();
    }

    /**
     * Builds the Razorpay checkout options from the config key, the user's currency and contact
     * details, then opens checkout on this activity, whose listener methods receive the result.
     * Any exception while building or opening, such as missing address data, shows the start-error
     * alert.
     */
    private void payWithRazorpay(Long amount) {
        Checkout checkout = new Checkout();
        checkout.setKeyID(AppConfig.CONFIG.getRazorpay().getKeyId());
        checkout.setImage(R.mipmap.ic_launcher_round);

        //Object of JSON to pass data
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", getString(R.string.app_name));
            jsonObject.put("description", "Recharge Wallet");
            jsonObject.put("currency", User.getCurrencyCode());
            // Checkout takes the amount in the currency's smallest unit, so an entry of 500 is
            // sent as 50000.
            jsonObject.put("amount", amount * 100);
            jsonObject.put("send_sms_hash", true);
            jsonObject.put("allow_rotation", false);//Disable screen rotation

            //Pre-filled payment detail
            JSONObject preFill = new JSONObject();
            preFill.put("email", User.getEmail());
            // Country code and mobile number are joined with no separator to form the contact
            // value.
            preFill.put("contact", User.getAddress().getCountryCode() + User.getAddress().getMobile());

            jsonObject.put("prefill", preFill);
            checkout.open(this, jsonObject);
        } catch (Exception e) {
            Alert.alertCustomDone(WalletActivity.this, null, getString(R.string.error_in_starting_razorpay_checkout));
        }
    }
}
