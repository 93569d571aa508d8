/*
 * Lets a signed-in user edit their first name, last name and address, while showing email, mobile
 * number and digital ID as read-only profile details. onCreate wires the click handlers and two
 * LiveData observers, then calls setData to fill the form from the static User accessors, which
 * also seeds the addressInfo field. Picking an address opens LocationSearchActivity, and a
 * non-empty LocationAddress later pushed through UserViewModel replaces addressInfo. Submit
 * validates the names and hands an UpdateProfile request to UserViewModel.updateUser. The screen
 * finishes when CommonViewModel names this class as the activity to close, or when the session has
 * ended on resume.
 */
package com.callanor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityEditProfileBinding;
import com.callanor.model.AddressInfo;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

/**
 * Both view models are scoped to this activity through ViewModelProvider(this), so they are kept
 * across configuration changes of this screen.
 */
public class EditProfileActivity extends AppCompatActivity {

    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;
    private ActivityEditProfileBinding binding;

    /**
     * Address sent on submit; it starts as User.getAddress() in setData and is replaced whenever a
     * non-empty picked address arrives.
     */
    private AddressInfo addressInfo;

    /**
     * Resources and strings resolve through the context returned by LocaleHelper.onAttach rather
     * than the raw base context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        // Copies the digital ID into the clipboard under the label "Digital ID"; this row is
        // hidden by setData when the ID is empty.
        binding.imageButtonCopyProfileDigitalId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Digital ID", User.getDigitalId());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getApplicationContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        // The address field opens a search screen instead of taking typed input; the "page" extra
        // carries this class's full name.
        binding.editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                startActivity(new Intent(getBaseContext(), LocationSearchActivity.class).putExtra("page", EditProfileActivity.class.getName()));
            }
        });

        // Trimmed text is written back into each field first, so the checks below and the request
        // see exactly what the user now sees. Checks run in order (first name empty, first name
        // invalid, last name empty, last name invalid), and the first failure shows a snackbar and
        // stops. Email and mobile are trimmed but neither validated nor sent.
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Utils.hideKeyBoard(EditProfileActivity.this);
                binding.editTextFirstName.setText(Utils.leftRightTrim(binding.editTextFirstName.getText().toString()));
                binding.editTextLastName.setText(Utils.leftRightTrim(binding.editTextLastName.getText().toString()));
                binding.editTextEmail.setText(Utils.leftRightTrim(binding.editTextEmail.getText().toString()));
                binding.editTextMobileNumber.setText(Utils.leftRightTrim(binding.editTextMobileNumber.getText().toString()));
                if (binding.editTextFirstName.getText().toString().length() == 0) {
                    Alert.snackbarOk(view, getString(R.string.enter_first_name));
                } else if (!Validate.isValidName(binding.editTextFirstName.getText().toString())) {
                    Alert.snackbarOk(view, getString(R.string.invalid_first_name));
                } else if (binding.editTextLastName.getText().toString().length() == 0) {
                    Alert.snackbarOk(view, getString(R.string.enter_last_name));
                } else if (!Validate.isValidName(binding.editTextLastName.getText().toString())) {
                    Alert.snackbarOk(view, getString(R.string.invalid_last_name));
                } else {

                    // The request carries only the uuid, the two names and the six address parts
                    // from addressInfo.
                    UserRquest.UpdateProfile updateProfile = new UserRquest.UpdateProfile(EditProfileActivity.this);
                    updateProfile.userInfo.uuid = User.getUuid();
                    updateProfile.userInfo.firstName = binding.editTextFirstName.getText().toString();
                    updateProfile.userInfo.lastName = binding.editTextLastName.getText().toString();

                    updateProfile.address.setAddressLine1(addressInfo.getAddressLine1());
                    updateProfile.address.setAddressLine2(addressInfo.getAddressLine2());
                    updateProfile.address.setCity(addressInfo.getCity());
                    updateProfile.address.setState(addressInfo.getState());
                    updateProfile.address.setCountry(addressInfo.getCountry());
                    updateProfile.address.setZipCode(addressInfo.getZipCode());

                    // Both view models are passed along, so updateUser can report through either
                    // of them.
                    userViewModel.updateUser(EditProfileActivity.this, updateProfile, commonViewModel, userViewModel);
                }


            }
        });

        // Only a non-null address whose first line is non-empty is applied. It is then replaced
        // with an empty LocationAddress, so a later re-delivery of the value is skipped instead of
        // re-adding it to history. Any exception, such as a null first line, is swallowed and
        // leaves the form unchanged.
        userViewModel.getLocationAddress().observe(EditProfileActivity.this, new Observer<LocationAddress>() {
            @Override
            public void onChanged(LocationAddress address) {
                try {
                    if (address != null)
                        if (address.getAddressLine1().length() > 0) {
                            addressInfo = new AddressInfo(address);
                            binding.editTextAddress.setText(addressInfo.getAddress());

                            userViewModel.setLocationAddress(new LocationAddress());
                            commonViewModel.addToLocationHistory(EditProfileActivity.this, new LocationHistory(address));
                        }
                } catch (Exception e) {
                }
            }
        });

        // Closes this screen when the shared close request names this class; the request is reset
        // to "" before finishing so it fires once. A null name throws and is ignored.
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(EditProfileActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        setData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Re-checked on every resume, so returning to this screen after the session ended closes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!User.session()) finish();
    }

    /**
     * Fills the header and form from User and locks the email, mobile and country picker, hiding
     * the picker's arrow and greying their backgrounds and text so they read as disabled.
     */
    private void setData() {
        addressInfo = User.getAddress();
        binding.textViewProfileImage.setText(User.profileImage());
        binding.textViewProfileName.setText(Utils.fromHtml(User.fullName()));
        binding.textViewProfileEmail.setText(User.getEmail());
        binding.textViewProfileDigitalId.setText(User.getDigitalId());
        if (User.getDigitalId().length() == 0) {
            binding.constraintLayoutProfileDigitalId.setVisibility(View.GONE);
        } else {
            binding.constraintLayoutProfileDigitalId.setVisibility(View.VISIBLE);
        }

        binding.editTextEmail.setEnabled(false);
        binding.editTextMobileNumber.setEnabled(false);
        binding.countryCodePicker.setEnabled(false);
        binding.countryCodePicker.setClickable(false);
        binding.countryCodePicker.findViewById(com.rilixtech.widget.countrycodepicker.R.id.arrow_imv).setVisibility(View.GONE);
        binding.inputLayoutEmail.setBoxBackgroundColor(Utils.getColor(this, R.color.disabled));
        binding.inputLayoutMobileNumber.setBackgroundTintList(Utils.colorStateList(this, R.color.disabled));
        binding.editTextMobileNumber.setBackgroundColor(Utils.getColor(this, R.color.disabled));
        binding.editTextEmail.setTextColor(Utils.getColor(this, R.color.secondary_text));
        binding.textViewMobileNumberLabel.setTextColor(Utils.getColor(this, R.color.secondary_text));
        binding.countryCodePicker.setTextColor(Utils.getColor(this, R.color.secondary_text));
        binding.editTextMobileNumber.setTextColor(Utils.getColor(this, R.color.secondary_text));

        binding.editTextFirstName.setText(User.getFirstName());
        binding.editTextLastName.setText(User.getLastName());
        binding.editTextEmail.setText(User.getEmail());
        binding.countryCodePicker.setCountryForNameCode(User.getCountryCode());
        // The mobile number is read from the stored address, not from a separate User field.
        binding.editTextMobileNumber.setText(User.getAddress().getMobile());
        binding.editTextAddress.setText(Utils.fromHtml(addressInfo.getAddress()));

    }
}
