/*
 * Shows a form that adds a new electric vehicle or edits an existing one. The EV comes in as JSON
 * under the "ev" intent extra. When that extra is missing or does not parse, a blank EV is used,
 * and a vehicle id of zero selects add mode. Year, vehicle type and connector type are dropdown
 * text fields fed from a year range and string-array resources. Submit trims the input and
 * validates it in field order, then copies it into the EV and passes it to EVViewModel's addEV or
 * editEV together with all three view models. The screen closes when CommonViewModel publishes
 * this class's name, or on resume when User.session() returns false.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.databinding.ActivityEvFormBinding;
import com.callanor.model.EV;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.EVViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class EVFormActivity extends AppCompatActivity {

    private ActivityEvFormBinding binding;
    private CommonViewModel commonViewModel;
    private EVViewModel evViewModel;
    private UserViewModel userViewModel;
    /**
     * The record being added or edited. It is set once in onCreate, then changed in place by
     * submit just before it goes to the view model.
     */
    private EV ev;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources and strings for this screen load through the context that
        // LocaleHelper.onAttach returns, not the raw base context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        evViewModel = new ViewModelProvider(this).get(EVViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityEvFormBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        try {
            // When the activity is started without extras, as the add button in EVListActivity
            // does, getExtras() returns null. The resulting exception, like a Gson parse error,
            // lands in the catch and leaves a blank EV.
            ev = new Gson().fromJson(getIntent().getExtras().getString("ev"), EV.class);
        } catch (Exception e) {
            ev = new EV();
        }

        // A vehicle id of zero is treated as a record not yet saved. The same test at submit
        // chooses addEV over editEV.
        if (ev.getVehicleId() == 0) {
            binding.textViewActionBarTitle.setText(getString(R.string.add_ev));
        } else {
            binding.textViewActionBarTitle.setText(getString(R.string.edit_ev));
            binding.textViewYear.setText(ev.getYear());
            binding.editTextVehicleMake.setText(ev.getMake());
            binding.editTextVehicleModel.setText(ev.getModel());
            binding.textViewVehicleType.setText(ev.getVehicleType());
            // The EV holds a connector code, which Utils.connectorType turns into the label shown
            // here. Submit turns the label back into a code with Utils.connectorTypeCode.
            binding.textViewConnectorType.setText(Utils.connectorType(EVFormActivity.this, ev.getConnectorType()));
        }

        //Action Bar
        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        //Year
        final ArrayList<String> years = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        // Counts down from the current calendar year to 2005 inclusive, so the newest year is
        // first in the dropdown.
        for (int i = calendar.get(Calendar.YEAR); i >= 2005; i--) {
            years.add(String.valueOf(i));
        }
        ArrayAdapter<String> adapterYear = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, years);
        // With a threshold of one, typing a single character is enough to start filtering
        // suggestions.
        binding.textViewYear.setThreshold(1);
        binding.textViewYear.setAdapter(adapterYear);
        binding.textViewYear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On touch, a non-empty field first clears the adapter filter with a null
                // constraint. Without this the dropdown would list only the entries matching the
                // current text. Returning false lets the touch continue to the view's normal focus
                // and cursor handling.
                if (years.size() > 0) {
                    if (!binding.textViewYear.getText().toString().equals("")) {
                        adapterYear.getFilter().filter(null);
                    }
                    binding.textViewYear.showDropDown();
                }
                return false;
            }
        });

        //Vehicle Type
        final List<String> vehicle = Arrays.asList(getResources().getStringArray(R.array.list_of_vehicle_type));
        final ArrayAdapter<String> adapterVehicleType = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, vehicle);
        binding.textViewVehicleType.setThreshold(1);
        binding.textViewVehicleType.setAdapter(adapterVehicleType);
        binding.textViewVehicleType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same touch handling as the year field, applied to the vehicle-type list.
                if (vehicle.size() > 0) {
                    if (!binding.textViewVehicleType.getText().toString().equals("")) {
                        adapterVehicleType.getFilter().filter(null);
                    }
                    binding.textViewVehicleType.showDropDown();
                }
                return false;
            }
        });

        //Connector Type
        final List<String> connector = Arrays.asList(getResources().getStringArray(R.array.list_of_connector_types));
        final ArrayAdapter<String> adapterConnectorType = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, connector);
        binding.textViewConnectorType.setThreshold(1);
        binding.textViewConnectorType.setAdapter(adapterConnectorType);
        binding.textViewConnectorType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Same touch handling as the year field, applied to the connector-type list.
                if (connector.size() > 0) {
                    if (!binding.textViewConnectorType.getText().toString().equals("")) {
                        adapterConnectorType.getFilter().filter(null);
                    }
                    binding.textViewConnectorType.showDropDown();
                }
                return false;
            }
        });

        //Submit
        binding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(EVFormActivity.this);

                // The trimmed text is written back into the fields before validation. The
                // emptiness checks below therefore see the result of leftRightTrim, not the raw
                // input.
                binding.editTextVehicleMake.setText(Utils.leftRightTrim(binding.editTextVehicleMake.getText().toString()));
                binding.editTextVehicleModel.setText(Utils.leftRightTrim(binding.editTextVehicleModel.getText().toString()));

                // Checks run in screen order, and only the first empty field gets a snackbar.
                // Nothing is copied into the EV until all five fields are non-empty.
                if (binding.textViewYear.getText().toString().length() == 0)
                    Alert.snackbarOk(v, getString(R.string.select_year));
                else if (binding.editTextVehicleMake.getText().toString().length() == 0)
                    Alert.snackbarOk(v, getString(R.string.enter_vehicle_make));
                else if (binding.editTextVehicleModel.getText().toString().length() == 0)
                    Alert.snackbarOk(v, getString(R.string.enter_vehicle_model));
                else if (binding.textViewVehicleType.getText().toString().length() == 0)
                    Alert.snackbarOk(v, getString(R.string.select_vehicle_type));
                else if (binding.textViewConnectorType.getText().toString().length() == 0)
                    Alert.snackbarOk(v, getString(R.string.select_connector_type));
                else {
                    ev.setYear(binding.textViewYear.getText().toString());
                    ev.setMake(binding.editTextVehicleMake.getText().toString());
                    ev.setModel(binding.editTextVehicleModel.getText().toString());
                    ev.setVehicleType(binding.textViewVehicleType.getText().toString());
                    // The displayed connector label is turned back into the code the EV stores.
                    ev.setConnectorType(Utils.connectorTypeCode(EVFormActivity.this, binding.textViewConnectorType.getText().toString()));
                    if (ev.getVehicleId() == 0)
                        evViewModel.addEV(EVFormActivity.this, ev, commonViewModel, userViewModel, evViewModel);
                    else
                        evViewModel.editEV(EVFormActivity.this, ev, commonViewModel, userViewModel, evViewModel);
                }
            }
        });

        // Closes this screen when CommonViewModel reports this class's name. The name is reset to
        // an empty string before finishing, so the stored value no longer matches. The catch
        // absorbs a null name.
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    if (className.equalsIgnoreCase(EVFormActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the form closes whenever User.session() returns false.
        if (!User.session())
            finish();
    }
}
