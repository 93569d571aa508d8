/*
 * Lets the user confirm a postal address for a map position. The launching intent supplies a
 * starting coordinate, an optional place name and the caller's class name. The address for that
 * coordinate is looked up and shown, the bottom sheet opens, and MapLocationPickerFragment is
 * placed in the container with the same coordinate. Each coordinate observed from CommonViewModel
 * replaces the looked-up address and clears the place name. Touching the address area rebuilds the
 * sheet, where fields are edited and validated; on confirm the address goes to UserViewModel, a
 * local broadcast is sent and the activity finishes, but only for three accepted callers.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.databinding.ActivityMapLocationPickerBinding;
import com.callanor.databinding.LayoutBottomSheetAddressPickerBinding;
import com.callanor.model.LocationAddress;
import com.callanor.ui.MapLocationPickerFragment;
import com.callanor.utils.Alert;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.LocationService;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class MapLocationPickerActivity extends AppCompatActivity {

    /**
     * Coordinate of the address in locationAddress: first from the extras, then from each map
     * position observed while online; while offline it keeps the previous value, so a confirm
     * saves the last looked-up pin.
     */
    private LatLng latLng;
    /**
     * Class name of the launching screen, compared in the confirm handler to decide whether the
     * address is delivered.
     */
    private String page = "";
    private String place = "";
    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private ActivityMapLocationPickerBinding binding;
    /**
     * Result of the latest lookup; the sheet fills its fields from it and writes the confirmed
     * values back into this same object, so it must be set before bottomSheetAddress runs.
     */
    private LocationAddress locationAddress;
    /**
     * The most recently built sheet; kept so the touch listener can cancel it before building a
     * replacement, leaving one sheet on screen.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one LocaleHelper returns before anything else uses
        // it, so resources such as the strings below load through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityMapLocationPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no extras, getExtras() returns null and the throw sends the activity back; a
        // present bundle without coordinates gives getDouble's default 0.0, so the start point
        // becomes (0, 0) instead of failing.
        try {
            page = getIntent().getExtras().getString("page");
            place = getIntent().getExtras().getString("place");
            latLng = new LatLng(getIntent().getExtras().getDouble("latitude"), getIntent().getExtras().getDouble("longitude"));
        } catch (Exception e) {
            // This path also finishes the activity, and latLng stays null, so the lookup block at
            // the end of onCreate is skipped.
            onBackPressed();
        }

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        // Runs on every touch event, not only a tap, and returns false so the event is not
        // consumed. Each call discards the open sheet and builds a new one from locationAddress,
        // so edits that were never confirmed are lost.
        binding.constraintLayoutAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.avoidDoubleClick(view);
                if (bottomSheetDialog != null)
                    bottomSheetDialog.cancel();
                bottomSheetAddress(MapLocationPickerActivity.this);
                return false;
            }
        });

        // Each new map coordinate triggers a fresh address lookup; place is cleared so the old
        // place name is not prefixed to the new address.
        commonViewModel.getMapPickerLatLng().observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLngMap) {
                if (latLngMap != null) {
                    try {
                        if (Connectivity.isOnline(MapLocationPickerActivity.this)) {
                            place = "";
                            locationAddress = LocationService.getAddress(MapLocationPickerActivity.this, latLngMap);
                            latLng = latLngMap;
                            // An empty looked-up address shows the fallback text; any exception in
                            // this block is swallowed, leaving the previous text and fields
                            // unchanged.
                            if (locationAddress.getAddress().length() > 0)
                                binding.textViewAddress.setText(locationAddress.getAddress());
                            else
                                binding.textViewAddress.setText(getString(R.string.address_not_found));
                        } else {
                            binding.textViewAddress.setText(getString(R.string.no_internet_connection));
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
        });

        // Called from onCreate on the main thread, runOnUiThread runs this at once. The lookup
        // must come before bottomSheetAddress, which reads locationAddress, so the sheet opens
        // filled with the start address.
        if (latLng != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    locationAddress = LocationService.getAddress(MapLocationPickerActivity.this, latLng);
                    bottomSheetAddress(MapLocationPickerActivity.this);
                    binding.textViewAddress.setText(locationAddress.getAddress());
                    fragmentTransaction(MapLocationPickerFragment.newInstance(latLng));
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The fragment transaction adds a back stack entry, so the superclass may only pop the
        // fragment; finish() closes the activity on every back press regardless.
        super.onBackPressed();
        finish();
    }

    /**
     * Replaces whatever is in the fragment container with custom enter and exit animations and
     * records a back stack entry; it does nothing once the fragment manager is destroyed, avoiding
     * an exception after teardown.
     */
    private void fragmentTransaction(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!fragmentManager.isDestroyed()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            fragmentTransaction.replace(R.id.fragment, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Builds a new dialog on every call from the current locationAddress and shows it fully
     * expanded; the confirm handler inside does the validation and delivery.
     */
    private void bottomSheetAddress(Context context) {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
        LayoutBottomSheetAddressPickerBinding layoutBinding = LayoutBottomSheetAddressPickerBinding.inflate(LayoutInflater.from(context), null, false);

        // The place name is prefixed once and then cleared, so opening the sheet again does not
        // repeat it. The map observer also clears place after a pin move.
        if (place != null && place.length() > 0) {
            locationAddress.setAddressLine1(place + ", " + locationAddress.getAddressLine1());
            place = "";
        }

        layoutBinding.editTextAddressLine1.setText(locationAddress.getAddressLine1());
        layoutBinding.editTextAddressLine2.setText(locationAddress.getAddressLine2());
        layoutBinding.editTextCity.setText(locationAddress.getCity());
        layoutBinding.editTextState.setText(locationAddress.getState());
        layoutBinding.textViewCountry.setText(locationAddress.getCountry());
        layoutBinding.editTextZipCode.setText(locationAddress.getZipCode());

        // This picker is never added to the layout; it is used only for its searchable selection
        // dialog, and the chosen country's name goes into textViewCountry, the value saved on
        // confirm.
        final CountryCodePicker countryPicker = new CountryCodePicker(this, null, R.style.AlertDialogStyle);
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
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                try {
                    countryPicker.showCountryCodePickerDialog();
                } catch (Exception ignored) {

                }
            }
        });

        // The end icon reuses the country field's click handler, so both open the same picker
        // dialog.
        layoutBinding.inputLayoutCountry.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                layoutBinding.textViewCountry.callOnClick();
            }
        });

        layoutBinding.buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Utils.hideKeyBoard(MapLocationPickerActivity.this);
                // Trimmed text is written back into each field first, so the checks below and the
                // saved values both see the trimmed text; the country field is not trimmed.
                layoutBinding.editTextAddressLine1.setText(Utils.leftRightTrim(layoutBinding.editTextAddressLine1.getText().toString()));
                layoutBinding.editTextAddressLine2.setText(Utils.leftRightTrim(layoutBinding.editTextAddressLine2.getText().toString()));
                layoutBinding.editTextCity.setText(Utils.leftRightTrim(layoutBinding.editTextCity.getText().toString()));
                layoutBinding.editTextState.setText(Utils.leftRightTrim(layoutBinding.editTextState.getText().toString()));
                layoutBinding.editTextZipCode.setText(Utils.leftRightTrim(layoutBinding.editTextZipCode.getText().toString()));
                // Checks run in field order and the first failure shows one alert and stops.
                // Address lines, city and state need at least 2 characters, country must be
                // non-empty and the zip code at least 5; for example zip "123" passes the empty
                // check but fails the length check.
                if (layoutBinding.editTextAddressLine1.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_address_line_1));
                } else if (layoutBinding.editTextAddressLine1.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_address_line_1));
                } else if (layoutBinding.editTextAddressLine2.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_address_line_2));
                } else if (layoutBinding.editTextAddressLine2.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_address_line_2));
                } else if (layoutBinding.editTextCity.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_city));
                } else if (layoutBinding.editTextCity.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_city));
                } else if (layoutBinding.editTextState.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_state));
                } else if (layoutBinding.editTextState.getText().toString().length() < 2) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_state));
                } else if (layoutBinding.textViewCountry.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.select_country));
                } else if (layoutBinding.editTextZipCode.getText().toString().length() == 0) {
                    Alert.alertCustomDone(context, null, getString(R.string.enter_zip_code));
                } else if (layoutBinding.editTextZipCode.getText().toString().length() < 5) {
                    Alert.alertCustomDone(context, null, getString(R.string.invalid_zip_code));
                } else {
                    locationAddress.setAddressLine1(layoutBinding.editTextAddressLine1.getText().toString());
                    locationAddress.setAddressLine2(layoutBinding.editTextAddressLine2.getText().toString());
                    locationAddress.setCity(layoutBinding.editTextCity.getText().toString());
                    locationAddress.setState(layoutBinding.editTextState.getText().toString());
                    locationAddress.setCountry(layoutBinding.textViewCountry.getText().toString());
                    locationAddress.setZipCode(layoutBinding.editTextZipCode.getText().toString());
                    // This stores the coordinates of the pin that the address was looked up for.
                    locationAddress.setLatLng(latLng);
                    // Only registration, profile editing and RFID ordering receive the address: it
                    // is set on UserViewModel, a local broadcast with LocationSearchActivity's
                    // class name as its action is sent, and the activity closes. Any other caller
                    // gets an error snackbar and the sheet stays open.
                    if (page.equalsIgnoreCase(RegisterActivity.class.getName()) || page.equalsIgnoreCase(EditProfileActivity.class.getName()) || page.equalsIgnoreCase(RFIDOrderActivity.class.getName())) {
                        userViewModel.setLocationAddress(locationAddress);
                        LocalBroadcastManager.getInstance(MapLocationPickerActivity.this).sendBroadcast(new Intent(LocationSearchActivity.class.getName()));
                        finish();
                    } else {
                        Alert.snackbarOk(view, getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
        // The sheet content's parent is the view that carries the bottom sheet behaviour; setting
        // it to expanded after show() opens the whole form instead of stopping at the peek height.
        BottomSheetBehavior.from((View) layoutBinding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
