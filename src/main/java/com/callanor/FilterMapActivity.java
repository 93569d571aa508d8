/*
 * Lets the user edit the map's cluster filter and hands the result to MapViewModel. onCreate wires
 * the buttons and then waits for CommonViewModel's network list. If that list is still empty, it
 * asks CommonViewModel to fetch it, and once a non-empty list arrives setData makes the current
 * cluster filter the working filter and builds the checkbox rows from it. While the screen is
 * open, connector-type and network rows edit the working filter directly through
 * getOnCheckedChanged, while the fixed charger, status and price checkboxes are read only when
 * Apply is pressed. Apply rebuilds the derived lists, stores the filter with setClusterFilter and
 * finishes.
 */
package com.callanor;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.callanor.databinding.ActivityFilterMapBinding;
import com.callanor.model.Filter;
import com.callanor.model.Network;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.MapViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterMapActivity extends AppCompatActivity {

    private ActivityFilterMapBinding binding;
    /**
     * Working filter; setData replaces it with the object it is given, and row clicks and Apply
     * write into whatever object it holds at that moment.
     */
    private Filter filter = new Filter();
    private CommonViewModel commonViewModel;
    private MapViewModel mapViewModel;

    /**
     * Labels from R.array.list_of_connector_types; only filled by setData, so the connector expand
     * handler relies on setData having run.
     */
    private List<String> connectorTypeList;
    /**
     * Networks shown as rows; Apply uses it to turn selected names into ids, and because it starts
     * empty an Apply before any data adds no network.
     */
    private List<Network> networkList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper.onAttach before the activity uses it, so
        // string and layout lookups go through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        mapViewModel = new ViewModelProvider(this).get(MapViewModel.class);

        binding = ActivityFilterMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cardViewNetwork.setVisibility(View.GONE);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        binding.buttonClearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Redraws every control from a fresh Filter and makes that the working filter;
                // nothing reaches MapViewModel until Apply is pressed.
                setData(new Filter());
            }
        });

        binding.textConnectorTypeExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // The label text doubles as the state: while it reads show_more the list is
                // collapsed. The target height is the first row's height times a row count, e.g.
                // 96 px rows and 12 types give 1152 px expanded and 480 px (five rows) collapsed.
                // getChildAt(0) needs at least one row, and setData only shows this toggle when
                // there are more than five.
                if (binding.textConnectorTypeExpand.getText().toString().equalsIgnoreCase(getString(R.string.show_more))) {
                    Utils.expandOrColapse(binding.linearLayoutConnectorType, binding.linearLayoutConnectorType.getChildAt(0).getHeight() * connectorTypeList.size());
                    binding.textConnectorTypeExpand.setText(getString(R.string.show_less));
                } else {
                    Utils.expandOrColapse(binding.linearLayoutConnectorType, binding.linearLayoutConnectorType.getChildAt(0).getHeight() * 5);
                    binding.textConnectorTypeExpand.setText(getString(R.string.show_more));
                }
            }
        });

        binding.textNetworkExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Same show more/less toggle as for connector types, with the expanded height
                // sized by networkList.size() rows.
                if (binding.textNetworkExpand.getText().toString().equalsIgnoreCase(getString(R.string.show_more))) {
                    Utils.expandOrColapse(binding.linearLayoutNetwork, binding.linearLayoutNetwork.getChildAt(0).getHeight() * networkList.size());
                    binding.textNetworkExpand.setText(getString(R.string.show_less));
                } else {
                    Utils.expandOrColapse(binding.linearLayoutNetwork, binding.linearLayoutNetwork.getChildAt(0).getHeight() * 5);
                    binding.textNetworkExpand.setText(getString(R.string.show_more));
                }
            }
        });

        binding.buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Marks the filter as active, even when no box is checked.
                filter.filter = true;

                // Charger type and capacity are rebuilt from the checkboxes on every Apply, so
                // repeated presses don't stack entries; connectorType and networkString are not
                // cleared because row clicks keep them current.
                filter.chargerType.clear();
                filter.capacity.clear();
                if (binding.checkBoxChargerTypeAC.isChecked()) {
                    filter.chargerType.add(AppKeyValue.AC);
                }

                // AC maps to a charger type, while each DC box maps to a capacity level;
                // isDCInclude records whether any DC level was picked.
                boolean isDCInclude = false;
                if (binding.checkBoxChargerTypeDC.isChecked()) {
                    filter.capacity.add(AppKeyValue.DC_LEVEL_1);
                    isDCInclude = true;
                }

                if (binding.checkBoxChargerTypeDCFast.isChecked()) {
                    filter.capacity.add(AppKeyValue.DC_LEVEL_2);
                    isDCInclude = true;
                }

                if (binding.checkBoxChargerTypeDCUltraFast.isChecked()) {
                    filter.capacity.add(AppKeyValue.DC_LEVEL_3);
                    isDCInclude = true;
                }

                // Any selected DC capacity pulls in all DC charger types
                if (isDCInclude) {
                    for (int i = 0; i < AppKeyValue.DC_CHARGER_TYPE().size(); i++) {
                        filter.chargerType.add(AppKeyValue.DC_CHARGER_TYPE().get(i));
                    }
                }

                // Each status box stands for a group: Available adds three status values and In
                // use adds two, and setData maps any member of a group back to its box.
                filter.status.clear();
                if (binding.checkBoxStatusAvailable.isChecked()) {
                    filter.status.add(AppKeyValue.AVAILABLE);
                    filter.status.add(AppKeyValue.REMOVED);
                    filter.status.add(AppKeyValue.RESERVED);
                }

                if (binding.checkBoxStatusInuse.isChecked()) {
                    filter.status.add(AppKeyValue.CHARGING);
                    filter.status.add(AppKeyValue.PLANNED);
                }
                // Price is a plain boolean, so an unchecked box writes false rather than leaving
                // an earlier value.
                filter.price.free = binding.checkBoxPriceFree.isChecked();

                // Network rows record names in networkString; here each name is matched against
                // networkList to store ids instead, so two networks sharing a selected name both
                // add their ids.
                filter.network.clear();
                for (int i = 0; i < networkList.size(); i++) {
                    if (filter.networkString.contains(networkList.get(i).getName())) {
                        filter.network.add(networkList.get(i).getId());
                    }
                }

                // Publishes the working filter to MapViewModel, then closes the screen.
                mapViewModel.setClusterFilter(filter);
                finish();
            }
        });

        // Rows are built only once networks are known; a null or empty update leaves the screen as
        // it is, and each later non-empty update rebuilds the rows from the cluster filter.
        commonViewModel.getNetworks().observe(this, new Observer<ArrayList<Network>>() {
            @Override
            public void onChanged(ArrayList<Network> networks) {
                if (networks != null && networks.size() > 0) {
                    setData(mapViewModel.getClusterFilter().getValue());
                }
            }
        });

        // A fetch is requested only when the cached list is empty; otherwise the observer above
        // receives the cached list once the activity starts.
        if ((commonViewModel.getNetworks().getValue()).size() == 0) {
            commonViewModel.getNetworks(FilterMapActivity.this, true, commonViewModel);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shared click handler for the dynamic rows: the tag picks which list to edit and the checkbox
     * label is the key. Each click flips membership, removing a label that is present and adding
     * one that is absent, which keeps the list in step with the box as long as setData started
     * them matching. Tags other than the two known ones are ignored.
     */
    View.OnClickListener getOnCheckedChanged(Button button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (button.getTag().equals("Connector Type")) {
                    if (filter.connectorType.contains(button.getText().toString())) {
                        filter.connectorType.remove(button.getText().toString());
                    } else {
                        filter.connectorType.add(button.getText().toString());
                    }
                } else if (button.getTag().equals("Network")) {
                    if (filter.networkString.contains(button.getText().toString())) {
                        filter.networkString.remove(button.getText().toString());
                    } else {
                        filter.networkString.add(button.getText().toString());
                    }
                }
            }
        };
    }

    /**
     * Makes the given filter the working filter and redraws every control from it; it can run
     * repeatedly because both dynamic containers are emptied before they are refilled.
     */
    private void setData(Filter filter) {
        this.filter = filter;

        connectorTypeList = Arrays.asList(getResources().getStringArray(R.array.list_of_connector_types));

        binding.linearLayoutConnectorType.removeAllViews();
        for (int i = 0; i < connectorTypeList.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row takes its layout params from addView.
            CheckBox checkBox = (CheckBox) layoutInflater.inflate(R.layout.layout_checkbox, null);
            // Ids are list indexes. Network checkboxes are offset past the connector ones, so no id repeats.
            checkBox.setId(i);
            checkBox.setText(connectorTypeList.get(i));
            checkBox.setTextColor(Utils.getColor(FilterMapActivity.this, R.color.primary_text));
            // Icon: the label is mapped to a code, the code to a drawable, which is then tinted
            // with R.color.icon.
            checkBox.setCompoundDrawablesWithIntrinsicBounds(Utils.getFilteredDrawable(this, Utils.connectorTypeResource(Utils.connectorTypeCode(this, connectorTypeList.get(i)), ""), R.color.icon), null, null, null);
            checkBox.setCompoundDrawablePadding(Utils.convertDpToPixel(4));
            checkBox.setTag("Connector Type");
            // Both the checked state and the toggle handler key on the label text.
            checkBox.setChecked(filter.connectorType.contains(connectorTypeList.get(i)));
            checkBox.setOnClickListener(getOnCheckedChanged(checkBox));
            binding.linearLayoutConnectorType.addView(checkBox);
        }

        // The fixed boxes are cleared first so states from an earlier setData call don't carry
        // over; each is then checked if the filter holds its value, compared case-insensitively
        // for capacity and status.
        binding.checkBoxChargerTypeAC.setChecked(false);
        binding.checkBoxChargerTypeDC.setChecked(false);
        binding.checkBoxChargerTypeDCFast.setChecked(false);
        binding.checkBoxChargerTypeDCUltraFast.setChecked(false);

        if (filter.chargerType.contains(AppKeyValue.AC)) {
            binding.checkBoxChargerTypeAC.setChecked(true);
        }

        for (int i = 0; i < filter.capacity.size(); i++) {
            if (filter.capacity.get(i).equalsIgnoreCase(AppKeyValue.DC_LEVEL_1)) {
                binding.checkBoxChargerTypeDC.setChecked(true);
            } else if (filter.capacity.get(i).equalsIgnoreCase(AppKeyValue.DC_LEVEL_2)) {
                binding.checkBoxChargerTypeDCFast.setChecked(true);
            } else if (filter.capacity.get(i).equalsIgnoreCase(AppKeyValue.DC_LEVEL_3)) {
                binding.checkBoxChargerTypeDCUltraFast.setChecked(true);
            }
        }

        binding.checkBoxStatusAvailable.setChecked(false);
        binding.checkBoxStatusInuse.setChecked(false);
        for (int i = 0; i < filter.status.size(); i++) {
            if (filter.status.get(i).equalsIgnoreCase(AppKeyValue.AVAILABLE) || filter.status.get(i).equalsIgnoreCase(AppKeyValue.RESERVED) || filter.status.get(i).equalsIgnoreCase(AppKeyValue.REMOVED)) {
                binding.checkBoxStatusAvailable.setChecked(true);
            } else if (filter.status.get(i).equalsIgnoreCase(AppKeyValue.CHARGING) || filter.status.get(i).equalsIgnoreCase(AppKeyValue.PLANNED)) {
                binding.checkBoxStatusInuse.setChecked(true);
            }
        }

        binding.checkBoxPriceFree.setChecked(filter.price.free);

        // A single spinner drawable serves as the placeholder for every network logo.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorFilter(ContextCompat.getColor(this, R.color.secondary), PorterDuff.Mode.SRC_IN);
        circularProgressDrawable.start();

        // Also refreshes the field that Apply and the network expand handler read.
        networkList = commonViewModel.getNetworks().getValue();

        binding.linearLayoutNetwork.removeAllViews();
        for (int i = 0; i < networkList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_image_checkbox, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setId(connectorTypeList.size() + i);
            checkBox.setText(networkList.get(i).getName());
            checkBox.setTag("Network");
            // Network rows are checked from filter.network ids, while clicks edit the
            // filter.networkString names; Apply converts the names into ids.
            checkBox.setChecked(filter.network.contains(networkList.get(i).getId()));
            checkBox.setOnClickListener(getOnCheckedChanged(checkBox));
            // A logo is loaded only for a non-empty URL; Glide shows the spinner while loading and
            // ic_dim_photo if loading fails.
            if (networkList.get(i).getLogo().length() > 0) {
                Glide.with(this).load(networkList.get(i).getLogo()).fitCenter().placeholder(circularProgressDrawable)
                        .error(R.drawable.ic_dim_photo).into(imageView);
            }

            binding.linearLayoutNetwork.addView(view);
        }

        // With more than five rows the list is collapsed to a fixed height and the show_more
        // toggle is shown; otherwise the toggle is hidden. For example, 6 types collapse and 5 do
        // not.
        if (connectorTypeList.size() > 5) {
            Utils.expandOrColapse(binding.linearLayoutConnectorType, 576);
            binding.textConnectorTypeExpand.setText(getString(R.string.show_more));
            binding.textConnectorTypeExpand.setVisibility(View.VISIBLE);
        } else {
            binding.textConnectorTypeExpand.setVisibility(View.GONE);
        }

        if (networkList.size() > 5) {
            Utils.expandOrColapse(binding.linearLayoutNetwork, 576);
            binding.textNetworkExpand.setText(getString(R.string.show_more));
            binding.textNetworkExpand.setVisibility(View.VISIBLE);
        } else {
            binding.textNetworkExpand.setVisibility(View.GONE);
        }
    }
}
