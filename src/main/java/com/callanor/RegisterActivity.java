/*
 * Registration screen that takes a pre-login payload passed as JSON in the launching intent,
 * prefills the form from it, checks the input in a fixed order and hands the assembled
 * registration request to the user view model. Two country pickers work together: one picker is
 * used only for its selection dialog and drives the country name field, and an inline, disabled
 * picker holds the dialling code and sets the mobile field's length limit. An address arrives
 * later through the user view model's location LiveData. The screen can also be closed from
 * elsewhere when the common view model publishes this class's name. Every listener and setData
 * read preLogin, so onCreate stops early when it is missing.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityRegisterBinding;
import com.callanor.model.AddressInfo;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.model.Login;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.gson.Gson;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class RegisterActivity extends AppCompatActivity {

    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    private ActivityRegisterBinding binding;
    private CountryCodePicker countryPicker;
    /**
     * Starts as a default AddressInfo so the submit handler can read it even when no address has
     * been picked; replaced each time the location observer accepts an address.
     */
    private AddressInfo addressInfo;
    /**
     * Decoded from the "preLogin" intent extra; its mobile, email and socialId strings are read
     * with length() throughout this class, so those fields are expected to be non-null.
     */
    private UserRquest.PreLogin preLogin;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper before anything is inflated, so resources
        // resolve in the app's chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // getExtras() returns null when the intent carries no extras, and Gson throws on
            // malformed JSON; both cases end in the catch with preLogin still null.
            preLogin = new Gson().fromJson(getIntent().getExtras().getString("preLogin"),UserRquest.PreLogin.class);
        }catch (Exception e){
            // preLogin stays null and the check below leaves the screen.
        }
        if (preLogin == null) {
            // The return matters: without it the rest of onCreate would run and dereference the
            // null preLogin.
            onBackPressed();
            return;
        }

        addressInfo = new AddressInfo();
        // Built in code and never added to the layout; it is used only to show the country
        // selection dialog opened from the country text field.
        countryPicker = new CountryCodePicker(this,null,R.style.AlertDialogStyle);
        // Starts with just the configured default code; setData later replaces this with the codes
        // from the server country list.
        countryPicker.setCustomMasterCountries(AppConfig.COUNTRY_CODE);
        countryPicker.setSelectionDialogShowSearch(false);
        countryPicker.hidePhoneCode(true);
        countryPicker.hideNameCode(true);
        countryPicker.setDialogTextColor(Utils.getColor(this,R.color.primary_text));
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                binding.textViewCountry.setText(selectedCountry.getName());
                // When pre-login supplied a mobile number, the inline dialling code stays locked
                // to preLogin.iso and only the displayed country name changes; otherwise the
                // dialling code follows the chosen country.
                if (preLogin.mobile.length() == 0) {
                    binding.countryCodePicker.setCountryForNameCode(selectedCountry.getIso());
                }
            }
        });

        // Substitutes the app name and two opening and closing anchor tags, built from the
        // configured privacy and terms URLs, into the consent string, then renders it as HTML.
        binding.textViewPrivacyPolicy.setText(Utils.fromHtml(
                String.format(getString(R.string.i_agree_to_s_privacy_and_s_tc),
                        getString(R.string.app_name),
                        "<a href='" + AppConfig.CONFIG.getPrivacyUrl() + "'>",
                        "</a>",
                        "<a href='" + AppConfig.CONFIG.getTermsOfUseUrl() + "'>",
                        "</a>")
                )
        );
        // Without LinkMovementMethod the anchor spans would render but not respond to taps.
        binding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.textViewCountry.setText(AppConfig.COUNTRY_NAME);
        binding.textViewCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                try {
                    countryPicker.showCountryCodePickerDialog();
                }catch (Exception e){
                }
            }
        });
        // The end icon reuses the country field's click handler, so both open the same dialog.
        binding.inputLayoutCountry.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                binding.textViewCountry.callOnClick();
            }
        });

        // The inline picker is display-only; it changes only through the setCountryFor... calls
        // made in code.
        binding.countryCodePicker.setEnabled(false);
        binding.countryCodePicker.setClickable(false);
        binding.countryCodePicker.setCountryForNameCode(AppConfig.COUNTRY_CODE);
        // Hides the library's dropdown arrow so the locked picker does not look tappable.
        binding.countryCodePicker.findViewById(com.rilixtech.widget.countrycodepicker.R.id.arrow_imv).setVisibility(View.GONE);

        binding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {
                // Sets the mobile field's maximum length from Utils.mobileNumberLength for the new
                // dialling code; only country changes made after this listener is registered, such
                // as those from the dialog, the login extra or setData, apply a limit.
                binding.editTextMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Utils.mobileNumberLength(selectedCountry.getPhoneCode()))});
            }
        });

        binding.editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Opens address search tagged with this class name under "page"; this screen takes
                // in an address only through the location address observer further down.
                startActivity(new Intent(getBaseContext(), LocationSearchActivity.class)
                        .putExtra("page", RegisterActivity.class.getName()));
            }
        });

        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Closes this screen and returns to whatever launched it.
                finish();
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(RegisterActivity.this);
                // The trimmed text is written back into the fields so that validation and the
                // request read the same values; the password is not trimmed.
                binding.editTextFirstName.setText(Utils.leftRightTrim(binding.editTextFirstName.getText().toString()));
                binding.editTextLastName.setText(Utils.leftRightTrim(binding.editTextLastName.getText().toString()));
                binding.editTextEmail.setText(Utils.leftRightTrim(binding.editTextEmail.getText().toString()));
                binding.editTextMobileNumber.setText(Utils.leftRightTrim(binding.editTextMobileNumber.getText().toString()));

                // The checks stop at the first failure, so each tap shows one snackbar; for
                // example, an empty last name together with an invalid first name reports only the
                // first-name error.
                if (binding.editTextFirstName.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.enter_first_name));
                }
                else if(!Validate.isValidName(binding.editTextFirstName.getText().toString())){
                    Alert.snackbarOk(v,getString(R.string.invalid_first_name));
                }
                else if (binding.editTextLastName.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.enter_last_name));
                }
                else if(!Validate.isValidName(binding.editTextLastName.getText().toString())){
                    Alert.snackbarOk(v,getString(R.string.invalid_last_name));
                }
                else if (binding.editTextEmail.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.enter_email));
                }
                else if (!Validate.isValidEmail(binding.editTextEmail.getText().toString())) {
                    Alert.snackbarOk(v,getString(R.string.invalid_email));
                }
                else if (binding.textViewCountry.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.select_country));
                }
                else if (binding.editTextMobileNumber.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.enter_mobile));
                }
                else if (!Validate.isValidPhone(binding.countryCodePicker.getSelectedCountryCodeWithPlus(), binding.editTextMobileNumber.getText().toString())) {
                    Alert.snackbarOk(v,getString(R.string.invalid_mobile));
                }
                else if (binding.editTextPassword.getText().toString().length() == 0) {
                    Alert.snackbarOk(v,getString(R.string.enter_password));
                }
                else if (binding.editTextPassword.getText().toString().length() < 6) {
                    Alert.snackbarOk(v,getString(R.string.password_is_too_short));
                }
                else if(!binding.checkboxPrivacy.isChecked()){
                    Alert.snackbarOk(v,getString(R.string.please_accept_privacy_policy_and_tc));
                }
                else {
                    //Get Country ID
                    int countryId = AppConfig.COUNTRY_ID;
                    // Maps the displayed country name back to a server id by a case-insensitive
                    // name match; with no match, or an empty list, AppConfig.COUNTRY_ID is kept.
                    for (int j = 0; j < AppConfig.CONFIG.getCountryList().size(); j++) {
                        if(AppConfig.CONFIG.getCountryList().get(j).getName().equalsIgnoreCase(binding.textViewCountry.getText().toString())){
                          countryId =  AppConfig.CONFIG.getCountryList().get(j).getId();
                          break;
                        }
                    }

                    UserRquest.Register register = new UserRquest.Register(RegisterActivity.this);
                    register.userInfo.firstName = binding.editTextFirstName.getText().toString();
                    register.userInfo.lastName = binding.editTextLastName.getText().toString();
                    register.userInfo.email = binding.editTextEmail.getText().toString();
                    register.userInfo.password = binding.editTextPassword.getText().toString();
                    register.userInfo.socialId = preLogin.socialId;
                    register.userInfo.socialType = preLogin.socialType;
                    register.userInfo.countryId = countryId;
                    // Address parts come from the last address picked in search, while the
                    // dialling code and mobile come from the form fields.
                    register.address.setAddressLine1(addressInfo.getAddressLine1());
                    register.address.setAddressLine2(addressInfo.getAddressLine2());
                    register.address.setCity(addressInfo.getCity());
                    register.address.setState(addressInfo.getState());
                    register.address.setCountry(addressInfo.getCountry());
                    register.address.setZipCode(addressInfo.getZipCode());
                    register.address.setCountryCode(binding.countryCodePicker.getSelectedCountryCodeWithPlus());
                    register.address.setMobile(binding.editTextMobileNumber.getText().toString());
                    // The otp is reset to empty and the password set to the submitted one before
                    // preLogin goes to the view model alongside the request.
                    preLogin.otp = "";
                    preLogin.password = binding.editTextPassword.getText().toString();
                    userViewModel.register(RegisterActivity.this,preLogin, register,commonViewModel);
                }
            }
        });

        try {
            // The optional "login" extra prefills name, email, mobile and dialling code; a missing
            // extra, or a country code that Integer.valueOf cannot parse, ends in the catch and
            // skips the remaining lines. setData runs afterwards and overwrites first and last
            // name with preLogin's values.
            Login login = new Gson().fromJson(getIntent().getExtras().getString("login"),Login.class);
            binding.editTextFirstName.setText(login.getFirstName());
            binding.editTextLastName.setText(login.getLastName());
            binding.editTextEmail.setText(login.getEmail());
            binding.editTextMobileNumber.setText(login.getMobile());
            binding.countryCodePicker.setCountryForPhoneCode(Integer.valueOf(login.getCountryCode()));
        }catch (Exception e){
        }

        //Observe Location Address value
        userViewModel.getLocationAddress().observe(this, new Observer<LocationAddress>() {
            @Override
            public void onChanged(LocationAddress locationAddress) {
                try {
                    // Only an address with a non-empty first line is accepted.
                    if (locationAddress != null && locationAddress.getAddressLine1().length() > 0) {
                        addressInfo = new AddressInfo(locationAddress);
                        binding.editTextAddress.setText(Utils.fromHtml(addressInfo.getAddress()));
                        // Replacing the value with an empty LocationAddress consumes it, so if the
                        // last value is delivered again it fails the length check instead of being
                        // applied twice.
                        userViewModel.setLocationAddress(new LocationAddress());
                        // Each accepted address is also recorded in the location history.
                        commonViewModel.addToLocationHistory(RegisterActivity.this,new LocationHistory(locationAddress));
                    }
                } catch (Exception e) {
                }
            }
        });

        //Activity finish from any activity
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // Clearing the name to "" consumes the close request, so it does not finish a
                    // later instance of this screen; a null name throws into the catch.
                    if(className.equalsIgnoreCase(RegisterActivity.class.getName())){
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Runs last, so values from preLogin and the locked-field styling take precedence over the
        // earlier prefill.
        setData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebuilds the dialog's country list from the server configuration and fills and locks the
     * fields that preLogin already supplies.
     */
    private void setData() {
        String countryCodes = AppConfig.COUNTRY_CODE;
        String countryName = AppConfig.COUNTRY_NAME;
        if (AppConfig.CONFIG.getCountryList().size() > 0) {
            countryCodes = "";
            for (int i = 0; i < AppConfig.CONFIG.getCountryList().size(); i++) {
                // A comma is added only before the second and later entries; for example, codes
                // IN, US and AE produce "IN,US,AE".
                if (countryCodes.length() > 0) {
                    countryCodes += "," + AppConfig.CONFIG.getCountryList().get(i).getCountryCode();
                }
                else {
                    countryCodes += AppConfig.CONFIG.getCountryList().get(i).getCountryCode();
                }

                // The display name comes from the configuration entry whose code matches
                // preLogin.iso, and only when a mobile was supplied; if no entry matches,
                // AppConfig.COUNTRY_NAME stays.
                if (preLogin.mobile.length() > 0 && AppConfig.CONFIG.getCountryList().get(i).getCountryCode().equalsIgnoreCase(preLogin.iso)) {
                    countryName = AppConfig.CONFIG.getCountryList().get(i).getName();
                }
            }
        }

        countryPicker.setCustomMasterCountries(countryCodes);

        binding.editTextFirstName.setText(preLogin.firstName);
        binding.editTextLastName.setText(preLogin.lastName);

        // An email supplied by pre-login is shown read-only with disabled styling.
        if (preLogin.email.length() > 0) {
            binding.editTextEmail.setText(preLogin.email);
            binding.editTextEmail.setEnabled(false);
            binding.inputLayoutEmail.setBoxBackgroundColor(Utils.getColor(this,R.color.disabled));
            binding.editTextEmail.setTextColor(Utils.getColor(this,R.color.secondary_text));
        }

        // A mobile supplied by pre-login locks the country, dialling code and number, and greys
        // out their label, text and backgrounds.
        if (preLogin.mobile.length() > 0 ) {
            binding.textViewCountry.setText(countryName);
            binding.countryCodePicker.setEnabled(false);
            binding.editTextMobileNumber.setEnabled(false);
            binding.countryCodePicker.setCountryForNameCode(preLogin.iso);
            binding.editTextMobileNumber.setText(preLogin.mobile);
            binding.inputLayoutMobileNumber.setBackgroundTintList(Utils.colorStateList(this,R.color.disabled));
            binding.editTextMobileNumber.setBackgroundColor(Utils.getColor(this,R.color.disabled));
            binding.textViewMobileNumberLabel.setTextColor(Utils.getColor(this, R.color.secondary_text));
            binding.countryCodePicker.setTextColor(Utils.getColor(this,R.color.secondary_text));
            binding.editTextMobileNumber.setTextColor(Utils.getColor(this,R.color.secondary_text));
        }

        // For social sign-ins the password is generated from socialId, with 15 passed as the
        // second argument, and the field is hidden, so the user is never asked for one.
        if (preLogin.socialId.length() > 0) {
            binding.editTextPassword.setText(Utils.generatePassword(preLogin.socialId,15));
            binding.inputLayoutPassword.setVisibility(View.GONE);
        }
    }
}
