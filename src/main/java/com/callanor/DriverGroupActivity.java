/*
 * Shows the user's active driver group and their past join requests, and lets them ask to join a
 * group picked from a dropdown. onCreate wires the views and observers and then calls
 * driverGroupRequest. That call feeds the view model's progress, group list, request list and
 * error LiveData, which the observers here render. Dropdown names are rebuilt from the group list
 * in the same order, so a selected name's index maps back to its DriverGroup. An approved request
 * fills the active-group card; otherwise the remaining requests show as history, and any pending
 * request locks the form.
 */
package com.callanor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.DriverGroupAdapter;
import com.callanor.databinding.ActivityDriverGroupBinding;
import com.callanor.model.DriverGroup;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.DriverGroupViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

public class DriverGroupActivity extends AppCompatActivity {

    private ActivityDriverGroupBinding binding;

    private CommonViewModel commonViewModel;
    private DriverGroupViewModel driverGroupViewModel;
    private UserViewModel userViewModel;

    /**
     * Holds names in the same order as the view model's group list; the apply handler's index
     * lookup depends on that order.
     */
    private ArrayList<String> driverGroupNameList;
    /**
     * Replaced with a new adapter each time a non-empty group list arrives.
     */
    private ArrayAdapter driverGroupNameAdapater;
    /**
     * Holds the requests that are not approved, shown as history; it is cleared and refilled on
     * each group list update.
     */
    ArrayList<DriverGroup> driverGroupRequestList;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driverGroupViewModel = new ViewModelProvider(this).get(DriverGroupViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding = ActivityDriverGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        driverGroupRequestList = new ArrayList<DriverGroup>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter starts on the still-empty list; a new adapter is set later when there is
        // history to show.
        binding.recyclerView.setAdapter(new DriverGroupAdapter(this,driverGroupRequestList));

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                if (binding.textViewDriverGroup.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.select_driver_group));
                } else {
                    // indexOf needs an exact match, so typed text that is not a group name gives
                    // -1 and the same prompt as an empty field. For names ["A","B"], the text "B"
                    // gives index 1, which selects the second DriverGroup from getDriverGroupList.
                    int index = driverGroupNameList.indexOf(binding.textViewDriverGroup.getText().toString());
                    if (index < 0) {
                        Alert.snackbarOk(v, getString(R.string.select_driver_group));
                        return;
                    }
                    DriverGroup dg = driverGroupViewModel.getDriverGroupList().getValue().get(index);
                    driverGroupViewModel.requestToJoinInDriverGroup(DriverGroupActivity.this, dg, commonViewModel);
                }
            }
        });

        // Retry repeats the full initial load.
        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                driverGroupViewModel.driverGroupRequest(DriverGroupActivity.this, commonViewModel);
            }
        });

        driverGroupNameList = new ArrayList<String>();
        driverGroupNameAdapater = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, driverGroupNameList);
        binding.textViewDriverGroup.setAdapter(driverGroupNameAdapater);
        binding.textViewDriverGroup.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the field already holds text, clearing the filter lists every group name;
                // returning false leaves normal touch handling in place.
                if (driverGroupNameList.size()>0) {
                    if(!binding.textViewDriverGroup.getText().toString().equals(""))
                        driverGroupNameAdapater.getFilter().filter(null);
                    binding.textViewDriverGroup.showDropDown();
                }
                return false;
            }
        });


        // Content stays hidden until the list observer has data to show.
        binding.scrollView.setVisibility(View.GONE);

        // Setting progress to false first gives the list observer a non-null value to unbox when
        // it checks progress.
        driverGroupViewModel.setProgress(false);
        driverGroupViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress)
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    else
                        binding.layout_2.progress.setVisibility(View.GONE);

                    // Every progress change hides the content and the error layout; the list
                    // observer shows the content again once loading ends.
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                }catch (Exception e){}
            }
        });


        driverGroupViewModel.getDriverGroupList().observe(this, new Observer<ArrayList<DriverGroup>>() {
            @Override
            public void onChanged(ArrayList<DriverGroup> driverGroupList) {
                try {
                    // Lists that arrive while progress is true, or null lists, are ignored.
                    if (!driverGroupViewModel.getProgress().getValue() && driverGroupList != null) {

                        if (driverGroupList.size() > 0) {
                            driverGroupNameList.clear();
                            for (int i = 0; i < driverGroupList.size(); i++)
                                driverGroupNameList.add(driverGroupList.get(i).getName());
                            // The adapter is rebuilt so the dropdown reflects the refreshed names.
                            driverGroupNameAdapater = new ArrayAdapter(DriverGroupActivity.this, android.R.layout.simple_dropdown_item_1line, driverGroupNameList);
                            binding.textViewDriverGroup.setAdapter(driverGroupNameAdapater);

                            binding.scrollView.setVisibility(View.VISIBLE);
                            binding.cardViewDriverGroupRequest.setVisibility(View.VISIBLE);

                            // An approved request is the current group; all other requests make up the history list
                            boolean pendingRequest = false;
                            // A fresh DriverGroup stands for "no active group"; the id > 0 checks
                            // below rely on it not having a positive id. If several requests are
                            // approved, the last one in the list wins.
                            DriverGroup dg = new DriverGroup();
                            driverGroupRequestList.clear();
                            for(int i=0;i<driverGroupViewModel.getDriverGroupRequestList().getValue().size();i++) {
                                if (driverGroupViewModel.getDriverGroupRequestList().getValue().get(i).getStatus().equalsIgnoreCase(AppKeyValue.APPROVED))
                                    dg = driverGroupViewModel.getDriverGroupRequestList().getValue().get(i);
                                else
                                    driverGroupRequestList.add(driverGroupViewModel.getDriverGroupRequestList().getValue().get(i));

                                // Any pending request, whether approved or in the history list,
                                // sets the flag.
                                if (driverGroupViewModel.getDriverGroupRequestList().getValue().get(i).getStatus().equalsIgnoreCase(AppKeyValue.PENDING))
                                    pendingRequest = true;
                            }
                            // A pending request disables the field, its layout and the apply
                            // button, and grays the button. Without one, all three are re-enabled,
                            // so a later refresh can unlock the form.
                            if(pendingRequest) {
                                binding.textViewDriverGroup.setEnabled(false);
                                binding.inputLayoutDriverGroup.setEnabled(false);
                                binding.buttonApply.setEnabled(false);
                                binding.buttonApply.setBackgroundResource(R.drawable.button_gray_dark);
                            }else{
                                binding.textViewDriverGroup.setEnabled(true);
                                binding.inputLayoutDriverGroup.setEnabled(true);
                                binding.buttonApply.setEnabled(true);
                                binding.buttonApply.setBackgroundResource(R.drawable.button_secondary);
                            }
                            // An active group replaces the request card with the group's details.
                            if(dg.getId() > 0){
                                binding.cardViewDriverGroup.setVisibility(View.VISIBLE);
                                binding.cardViewDriverGroupRequest.setVisibility(View.GONE);
                                binding.textViewName.setText(Utils.fromHtml(dg.getName()));
                                binding.textViewStatus.setText(getString(R.string.active));
                                Drawable drawable = Utils.getFilteredDrawable(DriverGroupActivity.this,R.drawable.ic_circle_filled, ContextCompat.getColor(DriverGroupActivity.this, R.color.green));
                                binding.textViewStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                // Hours and minutes are combined into total minutes before
                                // formatting; for example, 2 h 30 min gives 2*60+30 = 150.
                                binding.textViewFreeChargingTime.setText(Utils.timeToHourMinute(DriverGroupActivity.this,(dg.getFreeChargingHour()*60)+dg.getFreeChargingMinute()));
                                binding.textViewFreeChargingKw.setText(String.format(getString(R.string.s_kw), Utils.kWFormat(dg.getFreeChargingkWh())));

                                // Any charger type other than AC or DC gets the combined AC/DC
                                // label.
                                if(dg.getChargerType().equalsIgnoreCase(AppKeyValue.AC))
                                    binding.textViewChargerType.setText(getString(R.string.ac));
                                else if(dg.getChargerType().equalsIgnoreCase(AppKeyValue.DC))
                                    binding.textViewChargerType.setText(getString(R.string.dc));
                                else
                                    binding.textViewChargerType.setText(getString(R.string.ac_dc));
                                // Newlines in the formatted price are replaced with spaces so the
                                // price fits a single line.
                                binding.textViewVendingPrice.setText(Utils.driverGroupPrice(DriverGroupActivity.this,User.getCurrencySymbol(),dg).replace("\n"," "));
                                binding.textViewTransactionFee.setText(Utils.fromHtml(User.getCurrencySymbol())+Utils.currencyFormat(dg.getTransactionFee()));
                            }else{
                                binding.cardViewDriverGroup.setVisibility(View.GONE);
                            }

                            // With an active group, the history section is hidden even when other
                            // requests exist. Without one, the history list is shown if it is
                            // non-empty; otherwise a not-found message appears with no retry
                            // button.
                            if(dg.getId() > 0){
                                binding.layoutHistory.constraintLayoutError.setVisibility(View.GONE);
                                binding.layoutHistory.progress.setVisibility(View.GONE);
                                binding.textViewHistory.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                            else if (driverGroupRequestList.size()>0) {
                                binding.recyclerView.setAdapter(new DriverGroupAdapter(DriverGroupActivity.this,driverGroupRequestList));
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.layoutHistory.progress.setVisibility(View.GONE);
                                binding.layoutHistory.constraintLayoutError.setVisibility(View.GONE);
                            } else {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.layoutHistory.progress.setVisibility(View.GONE);
                                binding.layoutHistory.constraintLayoutError.setVisibility(View.VISIBLE);
                                binding.layoutHistory.buttonErrorRetry.setVisibility(View.GONE);
                                binding.layoutHistory.imageViewError.setImageResource(R.drawable.img_ev_not_found);
                                binding.layoutHistory.textViewError.setText(getString(R.string.record_not_found_in_driver_group_request));
                            }
                        } else {
                            // An empty group list becomes an error only while online; offline,
                            // nothing is rendered here.
                            if (Connectivity.isOnline(DriverGroupActivity.this))
                                driverGroupViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                        }
                    }
                }catch (Exception e){}
            }
        });

        driverGroupViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four flags trigger handling, and the shared layout_2 views
                    // display the result. The identifier is then replaced with a fresh one so a
                    // re-delivered value is not handled twice.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(DriverGroupActivity.this, errorIdentifier, binding.scrollView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        driverGroupViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                }catch (Exception e){}
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // Resetting the name to "" before finishing stops a re-delivered value from
                    // closing a later instance; the catch covers a null name.
                    if (className.equalsIgnoreCase(DriverGroupActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                }catch (Exception e){}
            }
        });

        // The load starts after every observer is registered, so each result reaches them.
        driverGroupViewModel.driverGroupRequest(this, commonViewModel);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so the screen closes once the session has ended.
        if(!User.session()){
            finish();
        }
    }
}
