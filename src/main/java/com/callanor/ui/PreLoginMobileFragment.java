/*
 * Collects a mobile number and country for pre-login and passes them to
 * UserViewModel.validateUser. onCreateView gets the fragment-scoped view model and inflates the
 * binding. onViewCreated then hides the email and social inputs, limits the country picker to the
 * configured countries, and wires the Next button, which trims, checks and submits the number. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.callanor.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.R;
import com.callanor.api.UserRquest;
import com.callanor.databinding.FragmentPreLoginBinding;
import com.callanor.model.Country;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class PreLoginMobileFragment extends Fragment {

    private UserViewModel userViewModel;
    private FragmentPreLoginBinding binding;

    public static PreLoginMobileFragment newInstance() {
        return new PreLoginMobileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes UserViewModel to this fragment, so the same instance
        // comes back across configuration changes while the fragment lives.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding = FragmentPreLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the mobile-number input is used here, so the layout's email and social input rows
        // are hidden.
        binding.inputLayoutEmail.setVisibility(View.GONE);
        binding.inputLayoutSocial.setVisibility(View.GONE);
        String countries = AppConfig.COUNTRY_CODE;
        // A non-empty config list replaces the default with the list's codes joined by commas. For
        // example, codes "in" and "us" give "in,us". An empty list keeps AppConfig.COUNTRY_CODE as
        // the only country.
        if (AppConfig.CONFIG.getCountryList().size() > 0){
            countries = "";
            for (int i = 0; i < AppConfig.CONFIG.getCountryList().size(); i ++){
                // A comma goes only before the second and later codes, so the result has no
                // leading separator.
                if (countries.length() > 0){
                    countries = countries + ","+ ((Country) AppConfig.CONFIG.getCountryList().get(i)).getCountryCode();
                }
                else {
                    countries = countries + ((Country) AppConfig.CONFIG.getCountryList().get(i)).getCountryCode();
                }
            }
        }
        binding.countryCodePicker.setCustomMasterCountries(countries);
        // The picker starts on AppConfig.COUNTRY_CODE whether or not that code is in the list set
        // just above.
        binding.countryCodePicker.setCountryForNameCode(AppConfig.COUNTRY_CODE);
        binding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(com.rilixtech.widget.countrycodepicker.Country selectedCountry) {
                // Each country change replaces all input filters with one length limit, taken from
                // Utils.mobileNumberLength for that country's phone code. This listener is the
                // only place the limit is set.
                binding.editTextMobileNumber.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(Utils.mobileNumberLength(selectedCountry.getPhoneCode()))
                });
            }
        });
        Utils.showKeyBoard(getActivity(), binding.editTextMobileNumber);
        binding.buttonNext.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // The trimmed text is written back into the field, so the empty check, the validation
            // and the request below all read the trimmed number.
            binding.editTextMobileNumber.setText(Utils.leftRightTrim(binding.editTextMobileNumber.getText().toString()));
            if (binding.editTextMobileNumber.getText().toString().length() == 0) {
                Alert.snackbarOk(v, getString(R.string.enter_mobile));
            }
            else if (!Validate.isValidPhone(binding.countryCodePicker.getSelectedCountryCodeWithPlus(), binding.editTextMobileNumber.getText().toString())) {
                Alert.snackbarOk(v, getString(R.string.invalid_mobile));
            }
            else {
                // The request carries the dial code with its plus sign, the picker's name code as
                // iso, and the trimmed number. A new CommonViewModel is made for every submit.
                UserRquest.PreLogin login = new UserRquest.PreLogin();
                login.countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
                login.iso = binding.countryCodePicker.getSelectedCountryNameCode();
                login.mobile = binding.editTextMobileNumber.getText().toString();
                userViewModel.validateUser(getActivity(), login, new CommonViewModel(), true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding belongs to the destroyed view; onCreateView inflates a fresh one.
        binding = null;
    }
}
