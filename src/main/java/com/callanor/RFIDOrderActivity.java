/*
 * Lets a signed-in user order RFID cards and FOB cards, choose a shipping address and pay from the
 * wallet or by card. The two count text views hold the order quantities. Together with the
 * selected address position in RFIDViewModel, they set the total shown and decide whether the
 * submit button is enabled. Submit builds an RFID.RFIDRequest, then a chain of bottom sheets
 * (payment option, then saved or new card) completes its payment fields before
 * RFIDViewModel.requestRFIDCard sends it. LiveData observers registered in onCreate react to
 * address loading, edits, deletions, errors, close requests and card selection. A single
 * bottomSheetDialog field is shared by every sheet so observers can cancel whichever one is open.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.AddressRadioAdapter;
import com.callanor.adapter.PaymentOptionRadioAdapter;
import com.callanor.databinding.ActivityRfidOrderBinding;
import com.callanor.databinding.LayoutBottomSheetAddressPickerBinding;
import com.callanor.databinding.LayoutBottomSheetPaymentOptionBinding;
import com.callanor.databinding.LayoutBottomSheetStripeIntentBinding;
import com.callanor.model.AddressInfo;
import com.callanor.model.CreditCard;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.model.Menu;
import com.callanor.model.PaymentOption;
import com.callanor.model.RFID;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.RFIDViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.ArrayList;

public class RFIDOrderActivity extends AppCompatActivity {

    /**
     * View binding for the main layout; every handler reads the RFID and FOB counts back from its
     * text views, so those texts must always parse as integers.
     */
    private ActivityRfidOrderBinding binding;
    private RFIDViewModel rfidViewModel;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;
    /**
     * Holds only the most recently created sheet (address editor, payment option or card sheet);
     * each new sheet overwrites it, and observers cancel whatever it currently points to.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Rebuilt on every opening of the payment option sheet; index 0 is always the wallet entry and
     * index 1 the card entry, which the selected-position checks rely on.
     */
    private ArrayList<PaymentOption> paymentOptionList;
    /**
     * Address most recently built from a search result; the address editor uses its own local
     * variable instead of this field.
     */
    private AddressInfo addressInfo;
    /**
     * Same list object handed to AddressRadioAdapter, so it is only ever mutated in place (clear,
     * addAll, add, set, remove) and never reassigned; the selected address position in
     * RFIDViewModel indexes into it.
     */
    private ArrayList<AddressInfo> addressInfoList;
    private AddressRadioAdapter addressRadioAdapter;
    /**
     * Created on submit and then filled in step by step by the payment sheets and the credit card
     * observer; code that touches it before the first submit throws and is swallowed by the
     * surrounding catch.
     */
    private RFID.RFIDRequest rfidRequest;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced with the one LocaleHelper returns before the activity
        // attaches, so string and resource lookups use that context's configuration.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four view models are scoped to this activity, so their LiveData survives
        // configuration changes and is shared with the adapters and dialogs that receive them.
        rfidViewModel = new ViewModelProvider(this).get(RFIDViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        binding = ActivityRfidOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Unit prices are shown as the HTML-decoded currency symbol followed by the formatted
        // configured price, e.g. symbol "$" and RFID price 10 give "$" plus the currencyFormat of
        // 10.
        binding.textViewRFIDPrice.setText(
                Utils.fromHtml(User.getCurrencySymbol()) +
                Utils.currencyFormat(AppConfig.CONFIG.getRfidPrice())
        );

        binding.textViewFOBPrice.setText(
                Utils.fromHtml(User.getCurrencySymbol()) +
                Utils.currencyFormat(AppConfig.CONFIG.getFobPrice())
        );

        // The FOB row is hidden unless ORG_ID equals 1; its count then stays untouched by the FOB
        // buttons, although it still enters the total and the request.
        if (AppConfig.ORG_ID != 1) {
            binding.constraintLayoutFOB.setVisibility(View.GONE);
        }

        addressInfo = new AddressInfo();
        addressInfoList = new ArrayList<>();
        // The adapter receives both view models so row taps can post edit, delete and selection
        // positions that the observers below react to.
        addressRadioAdapter = new AddressRadioAdapter(this, commonViewModel, rfidViewModel, addressInfoList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list scrolls with the enclosing layout instead of on its
        // own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(addressRadioAdapter);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        // The four counter buttons share counter(); the first flag picks RFID (true) or FOB
        // (false) and the second picks increase (true) or decrease (false).
        binding.imageButtonRFIDMinus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        counter(v, true, false);
                    }
                }
        );

        binding.imageButtonRFIDPlus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        counter(v, true, true);
                    }
                }
        );

        binding.imageButtonFOBMinus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        counter(v, false,false);
                    }
                }
        );

        binding.imageButtonFOBPlus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        counter(v, false, true);
                    }
                }
        );

        // Opens the location search screen and passes this class's name as the "page" extra,
        // identifying which screen started the search.
        binding.buttonAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                startActivity(new Intent(
                        getBaseContext(),
                        LocationSearchActivity.class)
                        .putExtra("page", RFIDOrderActivity.class.getName())
                );
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);

                // Ordering is allowed only when the account balance is above
                // CLEAR_MINIMUM_DUE_AMOUNT; otherwise the user is sent to the pay-due-amount alert
                // instead of the payment sheets.
                if (User.getAccountBalance() > AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {

                    // Order total is unit price times quantity for each kind, e.g. RFID price 10
                    // with 2 cards and FOB price 15 with 1 FOB gives 10*2 + 15*1 = 35.
                    double amount = AppConfig.CONFIG.getRfidPrice() *
                            Integer.valueOf(
                                    binding.textViewRFIDCount.getText().toString()) +
                            AppConfig.CONFIG.getFobPrice() *
                            Integer.valueOf(
                                    binding.textViewFOBCount.getText().toString());

                    // A fresh request is built on every submit, so payment details from an earlier
                    // abandoned attempt do not carry over.
                    rfidRequest = new RFID.RFIDRequest();
                    rfidRequest.noOfRFIDCards = Integer.valueOf(binding.textViewRFIDCount.getText().toString());
                    rfidRequest.noOfFOBCards = Integer.valueOf(binding.textViewFOBCount.getText().toString());
                    // The selected address position is at least 0 here because submitButtonUI only
                    // enables this button in that case.
                    rfidRequest.address = addressInfoList.get(rfidViewModel.getSelectedAddressPosition().getValue());
                    rfidRequest.amount = amount;

                    // The payment option sheet reads rfidRequest.amount to decide whether the
                    // wallet can cover the order, so the amount must be set before this call.
                    bottomSheetPaymentMethod(RFIDOrderActivity.this);
                } else {
                    Alert.alertPayDueAmount(
                            RFIDOrderActivity.this,
                            getString(R.string.pay_due_amount),
                            paymentViewModel,
                            userViewModel,
                            commonViewModel
                    );
                }
            }
        });

        userViewModel.getLocationAddress().observe(
            this,
            new Observer<LocationAddress>() {
                @Override
                public void onChanged(LocationAddress locationAddress) {
                    try {
                        // Only an address with a non-empty first line is taken; a null address or
                        // one whose first line is null throws and is silently ignored by the
                        // catch.
                        if (locationAddress != null && locationAddress.getAddressLine1().length() > 0) {
                            addressInfo = new AddressInfo(locationAddress);
                            // The new address is appended at the end, so existing selected
                            // positions stay valid.
                            addressInfoList.add(addressInfo);
                            addressRadioAdapter.notifyDataSetChanged();
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            // The LiveData is replaced with a new LocationAddress after use, so a
                            // redelivery of the latest value (for example when the activity is
                            // recreated) does not append the same address again.
                            userViewModel.setLocationAddress(new LocationAddress());
                            // The picked address is also recorded in the location history through
                            // CommonViewModel.
                            commonViewModel.addToLocationHistory(RFIDOrderActivity.this, new LocationHistory(locationAddress));
                        }
                    } catch (Exception e) {}
                }
            }
        );

        // The address list starts hidden and progress starts false; the list only becomes visible
        // once the address observer receives a non-empty list.
        binding.recyclerView.setVisibility(View.GONE);
        rfidViewModel.setProgress(false);

        rfidViewModel.getProgress()
                .observe(
                    this,
                    new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean progress) {
                            try {
                                if (progress) {
                                    binding.layout_2.progress.setVisibility(View.VISIBLE);
                                    binding.layout_2.constraintLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.layout_2.progress.setVisibility(View.GONE);
                                    binding.layout_2.constraintLayout.setVisibility(View.GONE);
                                }
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                            } catch (Exception ignored) {}
                        }
                    }
                );

        rfidViewModel.getAddressList()
                .observe(
                    this,
                    new Observer<ArrayList<AddressInfo>>() {
                        @Override
                        public void onChanged(ArrayList<AddressInfo> addressInfoList) {

                            try {
                                // Lists arriving while progress is still true are ignored, as are
                                // null lists; a null progress value throws on unboxing and is
                                // swallowed.
                                if (!rfidViewModel.getProgress().getValue() && addressInfoList != null) {
                                    if (addressInfoList.size() > 0) {
                                        // Clear-then-addAll keeps the same list object the adapter
                                        // was built with, so notifyDataSetChanged sees the new
                                        // rows; reassigning the field would leave the adapter on
                                        // the old list.
                                        RFIDOrderActivity.this.addressInfoList.clear();
                                        RFIDOrderActivity.this.addressInfoList.addAll(addressInfoList);
                                        addressRadioAdapter.notifyDataSetChanged();
                                        binding.recyclerView.setVisibility(View.VISIBLE);
                                        binding.layout_2.constraintLayout.setVisibility(View.GONE);
                                    } else {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.layout_2.constraintLayout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {}
                        }
                    }
                );

        rfidViewModel.getErrorIdentifier()
                .observe(
                    this,
                    new Observer<ErrorIdentifier>() {
                        @Override
                        public void onChanged(ErrorIdentifier errorIdentifier) {

                            try {
                                // Four error kinds are handled; network and server failures each
                                // have their own toast, while both timeout and record-not-found
                                // fall into the last branch and show the connection-timeout
                                // message.
                                if (errorIdentifier.isNetworkFailed() ||
                                    errorIdentifier.isServerFailed() ||
                                    errorIdentifier.isConnectionTimeout() ||
                                    errorIdentifier.isRecordNotFound())
                                {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.layout_2.constraintLayout.setVisibility(View.GONE);

                                    if (errorIdentifier.isNetworkFailed()) {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                getString(R.string.no_internet_connection),
                                                Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                    else if (errorIdentifier.isServerFailed()) {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                getString(R.string.server_failed),
                                                Toast.LENGTH_SHORT
                                        ).show();
                                    } else {
                                        Toast.makeText(
                                                getApplicationContext(),
                                                getString(R.string.connection_timeout),
                                                Toast.LENGTH_SHORT
                                        ).show();
                                    }

                                    // Resetting to a new ErrorIdentifier stops the same error from
                                    // producing another toast when the LiveData is redelivered.
                                    rfidViewModel.setErrorIdentifier(new ErrorIdentifier());
                                }
                            } catch (Exception e) {}
                        }
                    }
                );

        commonViewModel.getCloseActivityClassName()
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String className) {
                                try {
                                    // Another part of the app can close this screen by posting
                                    // this class's full name; the value is cleared to "" before
                                    // finishing so a later redelivery does not act again, and a
                                    // null name throws into the empty catch.
                                    if (className.equalsIgnoreCase(RFIDOrderActivity.class.getName())) {
                                        commonViewModel.setCloseActivityClassName("");
                                        finish();
                                    }
                                } catch (Exception e) {}
                            }
                        }
                );

        rfidViewModel.getAddressPosition()
                .observe(
                        this,
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer position) {
                                try {
                                    // A position of 0 or more asks to edit that address; any open
                                    // sheet is cancelled first so only one editor is shown and the
                                    // shared dialog field points at it.
                                    if (position >= 0) {
                                        if (bottomSheetDialog != null) {
                                            bottomSheetDialog.cancel();
                                        }
                                        bottomSheetAddress(RFIDOrderActivity.this, position);
                                    }
                                } catch (Exception e) {}
                            }
                        }
                );

        rfidViewModel.getDeletedAddressPosition()
                .observe(
                        this,
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer position) {
                                try {
                                    if (position >= 0) {

                                        // The item is removed by value, which removes the first
                                        // element equal to the one at that position.
                                        addressInfoList.remove(addressInfoList.get(position));

                                        // The selection is kept pointing at the same address after
                                        // removal, e.g. with selected 3: deleting 3 clears it to
                                        // -1, deleting 1 moves it to 2, and deleting 4 leaves it
                                        // at 3.
                                        if (rfidViewModel.getSelectedAddressPosition().getValue() == position) {
                                            rfidViewModel.setSelectedAddressPosition(-1);
                                        }
                                        else if (rfidViewModel.getSelectedAddressPosition().getValue() > position) {
                                            rfidViewModel.setSelectedAddressPosition(
                                                    rfidViewModel.getSelectedAddressPosition().getValue() - 1
                                            );
                                        }

                                        // A full refresh is used because every row after the
                                        // removed one shifts index.
                                        addressRadioAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {}
                            }
                        }
                );

        rfidViewModel.getSelectedAddressPosition()
                .observe(
                        this,
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer integer) {
                                try {
                                    // Every change of the selected address re-evaluates whether
                                    // submit can be enabled.
                                    submitButtonUI();
                                } catch (Exception ignored) { }
                            }
                        }
                );

        // Clearing the card before observing means only a card posted after this point can trigger
        // a request; the null value throws on getId and is swallowed.
        paymentViewModel.setCreditCard(null);
        paymentViewModel.getCreditCard().observe(
            this,
            new Observer<CreditCard>() {
                @Override
                public void onChanged(CreditCard creditCard) {
                    try {
                        // Only a card with an id above 0 starts a request; the card fields are
                        // copied into the pending request before it is sent, so rfidRequest must
                        // already exist from a submit.
                        if (creditCard.getId() > 0) {
                            rfidRequest.paymentType = AppKeyValue.CARD;
                            rfidRequest.customerId = creditCard.getCustomerId();
                            // Every occurrence of the CARD_MASK text is removed from the card
                            // number before sending.
                            rfidRequest.cardNo = creditCard.getCardNo().replace(AppKeyValue.CARD_MASK, "");
                            rfidViewModel.requestRFIDCard(
                                    RFIDOrderActivity.this,
                                    rfidRequest,
                                    commonViewModel,
                                    userViewModel
                            );
                        }
                    } catch (Exception ignored) {}
                }
            }
        );

        // A decrease on the FOB counter at start-up lowers it only if above zero, and in every
        // case fills the total text and sets the submit button state.
        counter(binding.buttonSubmit, false, false);
        // Loading the shipping addresses is what eventually feeds the address list observer above.
        rfidViewModel.getShippingAddress(this, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        // The activity is finished explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a session the screen closes; otherwise the submit state is refreshed and user
        // data reloaded, which keeps the account balance used by submit and the payment sheet
        // current.
        if (!User.session()) {
            finish();
        } else {
            submitButtonUI();
            userViewModel.getUser(this, null, null, false);
        }
    }

    /**
     * Adjusts one of the two counts and then recomputes the total; the RFID and FOB counts share a
     * single per-order limit, so the check is on their sum.
     */
    private void counter(View view, boolean RFID, boolean isIncrease) {

        // At first cardLimit holds the combined count of both kinds; in the increase branch it is
        // reused to hold the single count being raised.
        int cardLimit = Integer.valueOf(binding.textViewRFIDCount.getText().toString())
                + Integer.valueOf(binding.textViewFOBCount.getText().toString());

        int count;
        if (isIncrease) {
            // At the limit the count is left unchanged and a snackbar states the maximum, e.g.
            // limit 5 with 3 RFID and 2 FOB: pressing plus keeps RFID at 3. The check uses
            // equality, so it only stops when the sum is exactly the limit.
            if (cardLimit == AppConfig.CONFIG.getRfidLimitPerOrder()) {
                Alert.snackbarOk(view,
                        String.format(getString(R.string.you_can_apply_max_n_cards),
                                AppConfig.CONFIG.getRfidLimitPerOrder()));

                count = RFID ? Integer.valueOf(binding.textViewRFIDCount.getText().toString()) :
                        Integer.valueOf(binding.textViewFOBCount.getText().toString());
            }
            else {
                // Below the limit the chosen count goes up by one, e.g. 2 RFID and 1 FOB with
                // limit 5: plus on RFID gives 3.
                cardLimit = RFID ? Integer.valueOf(binding.textViewRFIDCount.getText().toString())
                        : Integer.valueOf(binding.textViewFOBCount.getText().toString());
                count = cardLimit + 1;
            }
        } else {
            count = RFID ? Integer.valueOf(binding.textViewRFIDCount.getText().toString()) :
                    Integer.valueOf(binding.textViewFOBCount.getText().toString());
            // Decrease never goes below zero; minus at 0 rewrites 0.
            if (count > 0) {
                count--;
            }
        }

        if (RFID) {
            binding.textViewRFIDCount.setText(String.valueOf(count));
        } else {
            binding.textViewFOBCount.setText(String.valueOf(count));
        }

        // The total is recomputed from both text views after the write above, so it always
        // reflects the updated counts.
        double amount = AppConfig.CONFIG.getRfidPrice() *
                Integer.valueOf(binding.textViewRFIDCount.getText().toString()) +
                AppConfig.CONFIG.getFobPrice() *
                Integer.valueOf(binding.textViewFOBCount.getText().toString());

        binding.textViewTotal.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(amount));

        // The submit state depends on the counts, so it is refreshed after every change.
        submitButtonUI();
    }

    private void submitButtonUI() {
        // Submit is enabled only when at least one card of either kind is ordered and an address
        // is selected, e.g. 0 RFID and 1 FOB with address 0 enables it, while 2 RFID with
        // selection -1 does not.
        if (Integer.valueOf(binding.textViewRFIDCount.getText().toString())
                + Integer.valueOf(binding.textViewFOBCount.getText().toString()) > 0 &&
            rfidViewModel.getSelectedAddressPosition().getValue() >= 0) {
            binding.buttonSubmit.setEnabled(true);
            binding.buttonSubmit.setBackgroundResource(R.drawable.button_secondary);
        } else {
            binding.buttonSubmit.setEnabled(false);
            binding.buttonSubmit.setBackgroundResource(R.drawable.button_gray_dark);
        }
    }

    /**
     * Opens an editor sheet for the address at the given list position and writes valid changes
     * back into that list entry.
     */
    private void bottomSheetAddress(Context context, int position) {

        // The new sheet replaces the shared field so the address position observer and the confirm
        // button can cancel it.
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
        LayoutBottomSheetAddressPickerBinding layoutBinding = LayoutBottomSheetAddressPickerBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
        );

        // This local shadows the field and refers to the very object stored in the list, so the
        // setters below change the list entry in place.
        AddressInfo addressInfo = addressInfoList.get(position);

        layoutBinding.editTextAddressLine1.setText(addressInfo.getAddressLine1());
        layoutBinding.editTextAddressLine2.setText(addressInfo.getAddressLine2());
        layoutBinding.editTextCity.setText(addressInfo.getCity());
        layoutBinding.editTextState.setText(addressInfo.getState());
        layoutBinding.textViewCountry.setText(addressInfo.getCountry());
        layoutBinding.editTextZipCode.setText(addressInfo.getZipCode());

        // The country picker is built in code and never added to the layout; it is used only for
        // its selection dialog, whose choice is written into the country text view.
        CountryCodePicker countryPicker = new CountryCodePicker(this, null, R.style.AlertDialogStyle);
        countryPicker.setSelectionDialogShowSearch(true);
        countryPicker.hidePhoneCode(true);
        countryPicker.hideNameCode(true);
        countryPicker.setDialogTextColor(Utils.getColor(this, R.color.primary_text));
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                layoutBinding.textViewCountry.setText(selectedCountry.getName());
            }
        });

        layoutBinding.textViewCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                try {
                    countryPicker.showCountryCodePickerDialog();
                } catch (Exception ignored) { }
            }
        });

        // The end icon of the country field simply triggers the same click as the country text
        // itself.
        layoutBinding.inputLayoutCountry.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                layoutBinding.textViewCountry.callOnClick();
            }
        });

        layoutBinding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);

                Utils.hideKeyBoard(RFIDOrderActivity.this);

                // Each field is trimmed and written back first, so the length checks below apply
                // to the trimmed text the user will see.
                layoutBinding.editTextAddressLine1.setText(Utils.leftRightTrim(layoutBinding.editTextAddressLine1.getText().toString()));
                layoutBinding.editTextAddressLine2.setText(Utils.leftRightTrim(layoutBinding.editTextAddressLine2.getText().toString()));
                layoutBinding.editTextCity.setText(Utils.leftRightTrim(layoutBinding.editTextCity.getText().toString()));
                layoutBinding.editTextState.setText(Utils.leftRightTrim(layoutBinding.editTextState.getText().toString()));
                layoutBinding.editTextZipCode.setText(Utils.leftRightTrim(layoutBinding.editTextZipCode.getText().toString()));

                // Checks run in a fixed order and only the first failing one shows an alert:
                // address lines, city and state each need at least 2 characters, country must be
                // non-empty, and the zip code needs at least 5, e.g. zip "1234" fails with the
                // invalid-zip message.
                if (layoutBinding.editTextAddressLine1.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_address_line_1));
                }
                else if (layoutBinding.editTextAddressLine1.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_address_line_1));
                }
                else if (layoutBinding.editTextAddressLine2.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_address_line_2));
                }
                else if (layoutBinding.editTextAddressLine2.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_address_line_2));
                }
                else if (layoutBinding.editTextCity.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_city));
                }
                else if (layoutBinding.editTextCity.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_city));
                }
                else if (layoutBinding.editTextState.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_state));
                }
                else if (layoutBinding.editTextState.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_state));
                }
                else if (layoutBinding.textViewCountry.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.select_country));
                }
                else if (layoutBinding.editTextZipCode.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_zip_code));
                }
                else if (layoutBinding.editTextZipCode.getText().toString().length() < 5) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_zip_code));
                }
                else {
                    addressInfo.setAddressLine1(layoutBinding.editTextAddressLine1.getText().toString());
                    addressInfo.setAddressLine2(layoutBinding.editTextAddressLine2.getText().toString());
                    addressInfo.setCity(layoutBinding.editTextCity.getText().toString());
                    addressInfo.setState(layoutBinding.editTextState.getText().toString());
                    addressInfo.setCountry(layoutBinding.textViewCountry.getText().toString());
                    addressInfo.setZipCode(layoutBinding.editTextZipCode.getText().toString());

                    // Setting the same object back at its position keeps the list consistent
                    // before the adapter redraws; the sheet closes only on success.
                    addressInfoList.set(position, addressInfo);
                    addressRadioAdapter.notifyDataSetChanged();
                    bottomSheetDialog.cancel();
                }
            }
        });

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
        // The sheet is forced fully open; this must run after setContentView so the root view's
        // parent is the sheet container that carries the BottomSheetBehavior.
        BottomSheetBehavior.from((View) layoutBinding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows the wallet and card payment options for the pending request; Continue either sends a
     * wallet payment at once or adds the card fee and moves on to the card sheet.
     */
    private void bottomSheetPaymentMethod(Activity activity) {

        // Resetting the selected position to -1 means nothing is chosen when the sheet opens, so
        // an earlier choice does not carry over.
        paymentViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetPaymentOptionBinding layoutBinding = LayoutBottomSheetPaymentOptionBinding.inflate(
                LayoutInflater.from(activity),
                null,
                false
        );

        // The guest-related parts of the shared layout are hidden; only the option list and its
        // heading are used for this order flow.
        layoutBinding.textViewPaymentMethod.setVisibility(View.VISIBLE);
        layoutBinding.recyclerViewPaymentOption.setVisibility(View.VISIBLE);
        layoutBinding.constraintLayoutGuest.setVisibility(View.GONE);
        layoutBinding.textViewAuthorizeAmount.setVisibility(View.GONE);
        layoutBinding.textViewGuestFee.setVisibility(View.GONE);
        layoutBinding.textViewGuestTax.setVisibility(View.GONE);

        paymentOptionList = new ArrayList<>();

        layoutBinding.recyclerViewPaymentOption.setLayoutManager(new GridLayoutManager(activity, 1));
        layoutBinding.recyclerViewPaymentOption.hasFixedSize();

        // When the wallet balance covers the order amount the wallet entry uses the secondary tint
        // and a false third Menu argument; otherwise it uses the plain tint and a true third
        // argument.
        if (User.getAccountBalance() >= rfidRequest.amount) {
            paymentOptionList.add(
                new PaymentOption(
                    new Menu(
                            Utils.getFilteredDrawable(
                                    activity,
                                    R.drawable.ic_wallet,
                                    R.color.secondary
                            ),
                            String.format(
                                    getString(R.string.wallet_s),
                                    Utils.fromHtml(User.getCurrencySymbol()) +
                                        Utils.currencyFormat(User.getAccountBalance())
                            ),
                            false
                    )
                )
            );
        } else {
            paymentOptionList.add(
                    new PaymentOption(
                            new Menu(
                                    Utils.getFilteredDrawable(
                                            activity,
                                            R.drawable.ic_wallet,
                                            R.color.tint
                                    ),
                                    String.format(
                                            getString(R.string.wallet_s),
                                            Utils.fromHtml(User.getCurrencySymbol()) +
                                                    Utils.currencyFormat(User.getAccountBalance())
                                    ),
                                    true
                            )
                    )
            );

            // With too little balance the card fee is shown straight away because card is the only
            // usable path; the fee line appears only when the fee is above zero.
            if (AppConfig.CONFIG.getPaymentIntentFee() > 0) {
                layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                layoutBinding.textViewGuestFee.setText(
                        String.format(
                                activity.getString(R.string.additional_fee_info),
                                Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getPaymentIntentFee())
                        )
                );
            }
        }

        // The card option is always added second, so it sits at index 1 after the wallet at index
        // 0.
        paymentOptionList.add(
                new PaymentOption(
                        new Menu(
                                Utils.getFilteredDrawable(
                                        activity,
                                        R.drawable.ic_credit_card,
                                        R.color.secondary
                                ),
                                getString(R.string.credit_debit_card),
                                false
                        )
                )
        );

        layoutBinding.recyclerViewPaymentOption.setAdapter(
                new PaymentOptionRadioAdapter(
                        activity,
                        paymentOptionList,
                        paymentViewModel,
                        false
                )
        );

        // When the wallet covers the order, picking the wallet (position 0) hides the fee line,
        // and any other position shows it if a fee is configured; with too little balance this
        // observer leaves the fee line as set above.
        paymentViewModel.getSelectedPosition().observe(
            this,
            new Observer<Integer>() {
                @Override
                public void onChanged(Integer position) {

                    try {
                        if (User.getAccountBalance() >= rfidRequest.amount) {
                            if (position == 0) {
                                layoutBinding.textViewGuestFee.setVisibility(View.GONE);
                            }
                            else if (AppConfig.CONFIG.getPaymentIntentFee() > 0) {
                                layoutBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                                layoutBinding.textViewGuestFee.setText(
                                        String.format(
                                                activity.getString(R.string.additional_fee_info),
                                                Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getPaymentIntentFee())
                                        )
                                );
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
        );

        layoutBinding.buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(activity);

                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }

                // Position 0 is the wallet, which sends the request straight away; any other value
                // takes the card path.
                if (paymentViewModel.getSelectedPosition().getValue() == 0) {
                    rfidRequest.paymentType = AppKeyValue.WALLET;
                    rfidViewModel.requestRFIDCard(
                            RFIDOrderActivity.this,
                            rfidRequest,
                            commonViewModel,
                            userViewModel
                    );
                }
                else {
                    // The card fee is added to the amount before the card sheet opens, e.g. amount
                    // 35 with fee 1.5 becomes 36.5. The request is rebuilt on every submit, so the
                    // fee is added once per submit.
                    rfidRequest.amount = rfidRequest.amount + AppConfig.CONFIG.getPaymentIntentFee();
                    rfidRequest.paymentType = AppKeyValue.CARD;

                    // The card sheet is opened only for CAD or USD accounts; any other currency
                    // shows the payment-failed alert instead.
                    if (User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.CAD)
                            || User.getCurrencyCode().equalsIgnoreCase(AppKeyValue.USD)){

                        bottomSheetStripeIntent(activity);

                    } else {
                        Alert.alertCustomDone(activity, null, getString(R.string.payment_failed));
                    }
                }
            }
        });

        // The peek height is set to the full screen height and the state to expanded so the sheet
        // opens fully rather than half-way.
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }

    /**
     * Lets the user pay by a saved card or a newly entered card; the saved-card list is fetched at
     * the end, and its arrival decides which part of the sheet is shown.
     */
    private void bottomSheetStripeIntent(Activity activity) {

        // Selection is reset to -1 so the card list starts with nothing chosen; this shares the
        // same selected-position LiveData the payment option sheet used.
        paymentViewModel.setSelectedPosition(-1);
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
        LayoutBottomSheetStripeIntentBinding layoutBinding = LayoutBottomSheetStripeIntentBinding.inflate(
                LayoutInflater.from(activity),
                null,
                false
        );

        // Everything except the sheet frame starts hidden and Continue starts disabled until the
        // card list or a selection arrives.
        layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
        layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
        layoutBinding.progressLoader.setVisibility(View.GONE);
        layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
        layoutBinding.buttonContinue.setEnabled(false);
        layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);

        layoutBinding.recyclerViewUsedCard.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        layoutBinding.recyclerViewUsedCard.setNestedScrollingEnabled(false);
        layoutBinding.recyclerViewUsedCard.hasFixedSize();

        layoutBinding.imageButtonNewCardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the new-card form clears the typed card, returns to the saved-card list
                // and disables Continue until a card is picked.
                layoutBinding.cardInputWidget.clear();
                layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                layoutBinding.textViewSelectPaymentMethod.setVisibility(View.VISIBLE);
                layoutBinding.recyclerViewUsedCard.setVisibility(View.VISIBLE);
                layoutBinding.buttonContinue.setEnabled(false);
                layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
            }
        });

        // Progress starts false before observing; while progress is true, every observer update
        // hides all card content and disables Continue, leaving only the loader.
        paymentViewModel.setProgress(false);
        paymentViewModel.getProgress()
            .observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean progress) {
                        try {
                            if (progress) {
                                layoutBinding.progressLoader.setVisibility(View.VISIBLE);
                            } else {
                                layoutBinding.progressLoader.setVisibility(View.GONE);
                            }
                            layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                            layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                            layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                            layoutBinding.buttonContinue.setEnabled(false);
                            layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_gray_dark);
                        } catch (Exception ignored) { }
                    }
                }
        );

        paymentViewModel.getCreditCardList()
            .observe(
                this,
                new Observer<ArrayList<CreditCard>>() {
                    @Override
                    public void onChanged(ArrayList<CreditCard> creditCardList) {

                        try {
                            // Lists that arrive while progress is still true are ignored; a null
                            // progress value throws and is swallowed.
                            if (!paymentViewModel.getProgress().getValue() && creditCardList != null) {
                                if (creditCardList.size() > 0) {

                                    // First entry stands for "add a new card", saved cards follow
                                    ArrayList<PaymentOption> paymentOptionList = new ArrayList<>();
                                    paymentOptionList.add(0, new PaymentOption(new CreditCard()));
                                    for (int i = 0; i < creditCardList.size(); i++) {
                                        paymentOptionList.add(new PaymentOption(creditCardList.get(i)));
                                    }

                                    // With saved cards the close button stays visible so the user
                                    // can leave the new-card form and go back to the list.
                                    layoutBinding.imageButtonNewCardClose.setVisibility(View.VISIBLE);
                                    layoutBinding.constraintLayoutNewCard.setVisibility(View.GONE);
                                    layoutBinding.textViewSelectPaymentMethod.setVisibility(View.VISIBLE);
                                    layoutBinding.recyclerViewUsedCard.setVisibility(View.VISIBLE);

                                    layoutBinding.recyclerViewUsedCard.setAdapter(
                                            new PaymentOptionRadioAdapter(
                                                    activity,
                                                    paymentOptionList,
                                                    paymentViewModel,
                                                    false,
                                                    true
                                            )
                                    );

                                } else {
                                    // With no saved cards the new-card form is shown directly,
                                    // without a close button, and Continue is enabled right away.
                                    layoutBinding.imageButtonNewCardClose.setVisibility(View.GONE);
                                    layoutBinding.constraintLayoutNewCard.setVisibility(View.VISIBLE);
                                    layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                                    layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                                    layoutBinding.buttonContinue.setEnabled(true);
                                    layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                }
        );

        paymentViewModel.getErrorIdentifier()
            .observe(
                this,
                new Observer<ErrorIdentifier>() {
                    @Override
                    public void onChanged(ErrorIdentifier errorIdentifier) {

                        try {
                            // On a network, server or timeout failure the card sheet is closed and
                            // an alert explains the cause; the error is then reset so a redelivery
                            // does not show it again.
                            if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout()) {
                                if (bottomSheetDialog != null) {
                                    bottomSheetDialog.cancel();
                                }

                                if (errorIdentifier.isNetworkFailed()) {
                                    Alert.alertCustomDone(
                                            activity,
                                            null,
                                            getString(R.string.no_internet_connection)
                                    );
                                } else if (errorIdentifier.isServerFailed()) {
                                    Alert.alertCustomDone(
                                            activity,
                                            null,
                                            getString(R.string.server_failed)
                                    );
                                } else if (errorIdentifier.isConnectionTimeout()) {
                                    Alert.alertCustomDone(
                                            activity,
                                            null,
                                            getString(R.string.connection_timeout)
                                    );
                                }
                                paymentViewModel.setErrorIdentifier(new ErrorIdentifier());
                            }
                        } catch (Exception ignored) { }
                    }
                }
        );

        paymentViewModel.getSelectedPosition()
            .observe(
                this,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer position) {

                        try {
                            // Position 0 is the new-card placeholder, which opens the card entry
                            // form; any other position is a saved card and only enables Continue.
                            if (position == 0) {
                                layoutBinding.constraintLayoutNewCard.setVisibility(View.VISIBLE);
                                layoutBinding.textViewSelectPaymentMethod.setVisibility(View.GONE);
                                layoutBinding.recyclerViewUsedCard.setVisibility(View.GONE);
                                layoutBinding.buttonContinue.setEnabled(true);
                                layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                            }
                            else {
                                layoutBinding.buttonContinue.setEnabled(true);
                                layoutBinding.buttonContinue.setBackgroundResource(R.drawable.button_secondary);
                            }
                        } catch (Exception ignored) { }
                    }
                }
        );

        layoutBinding.buttonContinue.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // A position above 0 is a saved card, and the request is sent straight away
                    // with that card's customer id and unmasked card number.
                    if (paymentViewModel.getSelectedPosition().getValue() > 0) {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.cancel();
                        }

                        // Position 0 is the "new card" entry, so saved cards are offset by one
                        CreditCard creditCard = paymentViewModel
                                                    .getCreditCardList()
                                                    .getValue()
                                                    .get(paymentViewModel.getSelectedPosition().getValue() - 1);

                        rfidRequest.paymentType = AppKeyValue.CARD;
                        rfidRequest.customerId = creditCard.getCustomerId();
                        rfidRequest.cardNo = creditCard.getCardNo().replace(AppKeyValue.CARD_MASK, "");

                        rfidViewModel.requestRFIDCard(
                                RFIDOrderActivity.this,
                                rfidRequest,
                                commonViewModel,
                                userViewModel
                        );
                    }
                    else {
                        // getCardParams returns null when the typed card details are incomplete or
                        // invalid, and in that case an alert is shown and the sheet stays open.
                        if (layoutBinding.cardInputWidget.getCardParams() != null) {
                            // A token is created from the typed card, with the other arguments
                            // passed as constants and the START_CHARGING key. Sending the order
                            // happens in the credit card observer in onCreate once a card with a
                            // positive id is posted.
                            paymentViewModel.createStripeToken(
                                    activity,
                                    layoutBinding.cardInputWidget,
                                    false,
                                    true,
                                    0.0,
                                    AppKeyValue.START_CHARGING,
                                    commonViewModel,
                                    null,
                                    paymentViewModel
                            );

                            if (bottomSheetDialog != null) {
                                bottomSheetDialog.cancel();
                            }
                        } else {
                            Alert.alertCustomDone(activity, null, getString(R.string.invalid_card_details));
                        }
                    }
                }
            }
        );

        // This call fetches the saved cards and toggles progress; those results drive the progress
        // and card list observers registered above.
        paymentViewModel.stripeCreditCardList(activity, commonViewModel);

        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }
}
