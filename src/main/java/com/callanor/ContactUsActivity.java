/*
 * Shows a contact form where the user picks a subject from a dropdown, may add a vehicle make and
 * model, writes a message, and sends it through CommonViewModel.contactUs. A reference number can
 * arrive as the "referNo" intent extra and is attached to the request. The activity closes when
 * the shared view model publishes this class's name as the one to close, and on any resume where
 * User.session() reports no session.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.api.CommonRquest;
import com.callanor.databinding.ActivityContactUsBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;

import java.util.Arrays;
import java.util.List;

public class ContactUsActivity extends AppCompatActivity {

    private ActivityContactUsBinding binding;
    private CommonViewModel commonViewModel;

    /**
     * Defaults to empty so the request carries a non-null string when the activity is started
     * without the extra.
     */
    private String referNo = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras() can be null when no extras were passed; the catch swallows that and referNo
        // stays "".
        try {
            referNo = getIntent().getExtras().getString("referNo", "");
        }catch (Exception e){}
        // A Done action with a plain text raw input type makes the keyboard offer Done rather than
        // a newline key for the message field.
        binding.editTextMessage.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.editTextMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);

        binding.textViewCustomerSupport.setText(String.format(getString(R.string.contact_our_support_center_at), AppConfig.CONFIG.getSupportMobileNumber()));

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        List<String> subjectList = Arrays.asList(getResources().getStringArray(R.array.list_of_contact_subject));

        ArrayAdapter adapterVehicleType = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,subjectList);
        // With a threshold of 1, typed filtering starts after the first character.
        binding.textViewSubject.setThreshold(1);
        binding.textViewSubject.setAdapter(adapterVehicleType);
        binding.textViewSubject.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the field already holds text, clearing the filter makes the dropdown list
                // every subject instead of only matches. Returning false lets the view still
                // handle the touch itself.
                if (subjectList.size() > 0) {
                    if(!binding.textViewSubject.getText().toString().equals(""))
                        adapterVehicleType.getFilter().filter(null);
                    binding.textViewSubject.showDropDown();
                }
                return false;
            }
        });

        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(ContactUsActivity.this);

                // Fields are trimmed and written back before validation, so a whitespace-only
                // message counts as empty and the sent values match what is shown.
                binding.editTextVehicleMake.setText(Utils.leftRightTrim(binding.editTextVehicleMake.getText().toString()));
                binding.editTextVehicleModel.setText(Utils.leftRightTrim(binding.editTextVehicleModel.getText().toString()));
                binding.editTextMessage.setText(Utils.leftRightTrim(binding.editTextMessage.getText().toString()));

                // Checks run in order: subject, then an empty message, then a message under 10
                // characters. A 9-character trimmed message shows the minimum-length snackbar and
                // nothing is sent. The subject is only checked for being non-empty, so typed text
                // that is not in the list is accepted.
                if (binding.textViewSubject.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.select_subject));
                } else if (binding.editTextMessage.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_message));
                } else if (binding.editTextMessage.getText().toString().length() < 10) {
                    Alert.snackbarOk(v, getString(R.string.message_should_be_min_n_characters));
                } else {
                    CommonRquest.ContactUs contactUs = new CommonRquest.ContactUs();
                    contactUs.subject = binding.textViewSubject.getText().toString();
                    contactUs.referNo = referNo;
                    contactUs.vehicleMake = binding.editTextVehicleMake.getText().toString();
                    contactUs.vehicleModel = binding.editTextVehicleModel.getText().toString();
                    contactUs.message = binding.editTextMessage.getText().toString();
                    contactUs.sendCopyToUser = binding.checkBoxCopy.isChecked();

                    commonViewModel.contactUs(ContactUsActivity.this, contactUs, commonViewModel);
                }
            }
        });

        // LiveData re-delivers its last value to new observers. Resetting the name to "" before
        // finishing keeps a stale value from closing a later instance. The catch covers a null
        // name.
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(ContactUsActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                }catch (Exception e){}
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
        // This runs on every resume, so returning here after the session has ended closes the
        // screen.
        if(!User.session()){
            finish();
        }
    }
}
