/*
 * Binds charging-station ports to RecyclerView rows in one of three layouts, fixed by whichever
 * constructor built the adapter: a compact row per port, a detailed row per port with charge and
 * reservation buttons, or one row per station that shows that station's first port. The large and
 * towerView flags drive which layout is inflated, which binding the view holder creates and which
 * list is counted and bound, so all three places must agree. buttonUI sets the button's look from
 * the port status and active-transaction flag. On tap, buttonChargingAction checks the same
 * conditions again and reports the chosen action to the StationViewModel as a SelectedStationPort.
 * Price details open in a dialog built from the station's pricing fields.
 */
package com.callanor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.StationInfoActivity;
import com.callanor.databinding.LayoutAlertPriceInfoBinding;
import com.callanor.databinding.LayoutItemPortBinding;
import com.callanor.databinding.LayoutItemPortLargeBinding;
import com.callanor.databinding.LayoutItemPortTowerBinding;
import com.callanor.model.SelectedStationPort;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.StationViewModel;

import java.util.ArrayList;

public class PortAdapter extends RecyclerView.Adapter<PortAdapter.PortViewHolder> {

    /**
     * Used for inflation, strings, alerts and starting StationInfoActivity. The tower-mode
     * tutorial casts it to Activity, so in tower mode it must be an Activity.
     */
    private Context context;
    /**
     * Receives every start, stop and cancel request. Only the large and tower constructors set it,
     * and only those modes bind click listeners that use it.
     */
    private StationViewModel stationViewModel;
    /**
     * Mode flags: compact is both false, large is large true with towerView false, and tower is
     * both true. Every constructor assigns both, so unboxing them in the if checks never meets
     * null.
     */
    private Boolean large, towerView;
    /**
     * Shared by every port row in compact and large mode. Tower mode leaves it null and builds a
     * StationShort per row instead.
     */
    private StationShort stationShort;
    /**
     * Passed unchanged into each SelectedStationPort. It is null in compact mode.
     */
    private String sessionId;
    /**
     * Tower-mode rows, one per station, replaced through setData. It starts empty so getItemCount
     * is valid before any data arrives.
     */
    private ArrayList<Station> stationPorts = new ArrayList<>();
    /**
     * Port rows for compact and large mode. It stays empty in tower mode.
     */
    private ArrayList<Station.Port> ports = new ArrayList<>();


    //constructor for small port item
    public PortAdapter(Context context, StationShort stationShort, ArrayList<Station.Port> ports) {
        // Compact mode keeps no session id or view model, which matches the compact branch of
        // onBindViewHolder, since that branch sets no listeners.
        this.context = context;
        this.stationShort = stationShort;
        this.ports = ports;
        large = towerView = false;
    }

    //constructor for large port item
    public PortAdapter(Context context, StationShort stationShort, ArrayList<Station.Port> ports,
                       String sessionId, StationViewModel stationViewModel) {
        // Large mode keeps the view model and session so its buttons can send requests.
        this.context = context;
        this.stationShort = stationShort;
        this.ports = ports;
        this.sessionId = sessionId;
        this.stationViewModel = stationViewModel;
        large = true;
        towerView = false;
    }

    //constructor for tower port item, one station per row
    public PortAdapter(Context context, ArrayList<Station> stationPorts,
                       String sessionId, StationViewModel stationViewModel) {
        // Tower mode sets both flags to true, and stationShort and ports keep their defaults (null
        // and empty).
        this.context = context;
        this.stationPorts = stationPorts;
        this.sessionId = sessionId;
        this.stationViewModel = stationViewModel;
        towerView = large = true;
    }

    @NonNull
    @Override
    public PortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses one layout chosen by the flags. The tower check
        // sits inside the large check because the tower constructor also sets large to true.
        if(large) {
            if(towerView) return new PortViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_port_tower, parent, false));
            else return new PortViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_port_large, parent, false));
        } else
            return new PortViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_port, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PortViewHolder holder, int position) {
        // Tower must be tested before large, because tower mode also has large set to true.
        // Testing large first would bind through layoutLargeBinding, which is null for tower
        // holders.
        if(towerView) {
            Station station = stationPorts.get(position);
            // A per-row StationShort (shadowing the field) feeds the helpers that expect one:
            // Utils.portPrice, buttonChargingAction and priceInfo.
            StationShort stationShort = new StationShort(station);
            // Only the first port of each station is shown. A station with an empty port list
            // throws IndexOutOfBoundsException here.
            Station.Port port = station.getPorts().get(0);

            //station name
            holder.layoutTowerBinding.textViewStationName.setText(stationShort.getStationName());

            //port id name
            holder.layoutTowerBinding.textViewPortName.setText(Utils.portName(context, port.getPosition()));

            //connector icon
            holder.layoutTowerBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(port.getConnector().getName(), stationShort.getChargerType()));

            //connector name
            holder.layoutTowerBinding.textViewConnectorName.setText(port.getConnector().getDisplayName());

            //connector price
            holder.layoutTowerBinding.textViewConnectorPrice.setText(Utils.portPrice(context, stationShort, port).replace("\n", " "));

            //port status color
            holder.layoutTowerBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, port.getStatus().getStatus()));

            //port status name
            holder.layoutTowerBinding.textViewPortStatus.setText(Utils.portStatus(context, port.getStatus().getStatus(), false));

            // The status dot beside the status text uses the same status color as the connector
            // status icon.
            Drawable drawable = Utils.getFilteredDrawable(context, R.drawable.ic_context_circle_filled, Utils.portColor(context, port.getStatus().getStatus()));
            holder.layoutTowerBinding.textViewPortStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            //charger type name
            holder.layoutTowerBinding.textViewChargerType.setText(Utils.chargerType(context, stationShort.getChargerType()));

            //charger type icon
            holder.layoutTowerBinding.imageViewLevel.setImageDrawable(Utils.chargerType(context, stationShort.getChargerType(), port.getCapacity()));

            // disabled button by default
            holder.layoutTowerBinding.buttonCharging.setVisibility(View.VISIBLE);
            // Recycled holders keep the previous row's button state, so the button is reset to a
            // disabled gray start button first. buttonUI changes it only for the statuses it
            // handles, so, for example, a reserved port without a session keeps this disabled
            // look.
            holder.layoutTowerBinding.buttonCharging.setEnabled(false);
            holder.layoutTowerBinding.buttonCharging.setText(context.getString(R.string.start_charging));
            holder.layoutTowerBinding.buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);

            //button ui
            buttonUI(holder.layoutTowerBinding.buttonCharging, null, port);

            //onClick of item
            holder.layoutTowerBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // Opens the station details screen for this row's station, flagged with
                    // isFromSite true.
                    context.startActivity(new Intent(context, StationInfoActivity.class)
                            .putExtra("isFromSite", true)
                            .putExtra("stationId", stationShort.getStationId()));
                }
            });

            //price info
            holder.layoutTowerBinding.textViewConnectorPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the price breakdown for this row's station and its first port.
                    priceInfo(context, stationShort, port);
                }
            });

            //onClick button charging action
            holder.layoutTowerBinding.buttonCharging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);

                    //button tap action
                    buttonChargingAction(holder.layoutTowerBinding.buttonCharging, stationShort, port, position);

                }
            });

            /** app tutorials **/
            if((port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) ||
                    port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) ||
                    port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING)) &&
                    !port.getActiveTransaction().getFlag())
                ShowcaseView.target((Activity) context, holder.layoutTowerBinding.buttonCharging,
                        context.getString(R.string.start_charging),
                        context.getString(R.string.start_charging_info), false);
        } else if(large) {
            // Binds a Station.Port built from the list entry, and the listeners below capture that
            // object, so taps act on the port state as of the last bind.
            Station.Port port = new Station.Port(ports.get(position));
            // The name comes from the adapter position here, whereas tower rows use the port's own
            // getPosition().
            holder.layoutLargeBinding.textViewPortName.setText(Utils.portName(context, position));
            holder.layoutLargeBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(port.getConnector().getName(), stationShort.getChargerType()));
            holder.layoutLargeBinding.textViewConnectorName.setText(port.getConnector().getDisplayName());
            holder.layoutLargeBinding.textViewConnectorPrice.setText(Utils.portPrice(context, stationShort, port).replace("\n", " "));
            holder.layoutLargeBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, port.getStatus().getStatus()));
            holder.layoutLargeBinding.textViewPortStatus.setText(Utils.portStatus(context, port.getStatus().getStatus(), false));
            Drawable drawable = Utils.getFilteredDrawable(context, R.drawable.ic_circle_filled, Utils.portColor(context, port.getStatus().getStatus()));
            holder.layoutLargeBinding.textViewPortStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.layoutLargeBinding.textViewChargerType.setText(Utils.chargerType(context, stationShort.getChargerType()));
            holder.layoutLargeBinding.imageViewLevel.setImageDrawable(Utils.chargerType(context, stationShort.getChargerType(), port.getCapacity()));
            // Fills the max_s_kw format string with the port capacity as formatted by
            // Utils.kWFormat.
            holder.layoutLargeBinding.textViewPower.setText(String.format(context.getString(R.string.max_s_kw), Utils.kWFormat(port.getCapacity())));
            // Both buttons start hidden on every bind, so recycled rows lose any earlier state.
            // buttonUI then reveals only what the status allows, so a reserved port the user
            // doesn't hold keeps both hidden.
            holder.layoutLargeBinding.buttonCancelReservation.setVisibility(View.GONE);
            holder.layoutLargeBinding.buttonCharging.setVisibility(View.GONE);

            //button ui
            buttonUI(holder.layoutLargeBinding.buttonCharging, holder.layoutLargeBinding.buttonCancelReservation, port);

            //price info
            holder.layoutLargeBinding.textViewPriceInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceInfo(context, stationShort, port);
                }
            });

            //cancel reservation action
            holder.layoutLargeBinding.buttonCancelReservation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);

                    // Sends CANCEL_RESERVATION with the row position as the port index. The button
                    // is only visible when buttonUI found a reserved port with a session, a
                    // reservation id above zero and no active transaction.
                    stationViewModel.setSelectedStationPort(new SelectedStationPort(sessionId, AppKeyValue.CANCEL_RESERVATION, stationShort.getStationId(), position));
                }
            });

            //button charging action
            holder.layoutLargeBinding.buttonCharging.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);

                    //button tap action
                    buttonChargingAction(holder.layoutLargeBinding.buttonCharging, stationShort, port, position);

                }
            });
        } else {
            // Compact rows are display-only, with no listeners. The price text keeps its line
            // breaks, unlike the large and tower rows, which replace them with spaces.
            Station.Port port = new Station.Port(ports.get(position));
            holder.layoutBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(port.getConnector().getName(), stationShort.getChargerType()));
            holder.layoutBinding.textViewConnectorName.setText(port.getConnector().getDisplayName());
            holder.layoutBinding.textViewConnectorPrice.setText(Utils.portPrice(context, stationShort, port));
            holder.layoutBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, port.getStatus().getStatus()));
        }
    }

    /**
     * Replaces the tower-mode list and redraws every row. getItemCount and onBindViewHolder read
     * stationPorts only in tower mode, so in the other modes the new list is stored but not shown.
     */
    public void setData(ArrayList<Station> stationPorts) {
        this.stationPorts = stationPorts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Tower rows count stations, while the other modes count ports.
        if(towerView) return stationPorts.size();
        else return ports.size();
    }

    /**
     * Chooses the charging button's visibility, enabled state, text and background from the port
     * status, compared case-insensitively. For available, planned or preparing ports it shows an
     * enabled start button, or a disabled "connecting" one while a transaction flag is set. For
     * reserved ports it acts only for the user's own reservation. For charging ports it shows a
     * stop button, red and enabled only for certain transaction states. For removed or finishing
     * ports it shows a disabled stop button. Any other status leaves the button as the caller set
     * it.
     */
    private void buttonUI(Button buttonCharging, Button buttonCancelReservation, Station.Port port) {
        if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) ||
                port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) ||
                port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING)) {

            // normal case
            if(!port.getActiveTransaction().getFlag()) {
                buttonCharging.setVisibility(View.VISIBLE);
                buttonCharging.setEnabled(true);
                buttonCharging.setText(context.getString(R.string.start_charging));
                buttonCharging.setBackgroundResource(R.drawable.button_secondary);
            } else {
                // starting transaction
                buttonCharging.setVisibility(View.VISIBLE);
                buttonCharging.setEnabled(false);
                buttonCharging.setText(context.getString(R.string.connecting_));
                buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);
            }
        } else if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.RESERVED)) {
            // The reserved branch needs a session and a reservation id above zero. With
            // reservationId 0, nothing changes: a large row keeps both buttons hidden, and a tower
            // row keeps the disabled start button.
            if(User.session() && port.getReservationId() > 0) {

                // normal case
                if(!port.getActiveTransaction().getFlag()) {
                    // The cancel button is null for tower rows, which have no cancel control.
                    if(buttonCancelReservation != null) buttonCancelReservation.setVisibility(View.VISIBLE);
                    buttonCharging.setVisibility(View.VISIBLE);
                    buttonCharging.setEnabled(true);
                    buttonCharging.setText(context.getString(R.string.start_charging));
                    buttonCharging.setBackgroundResource(R.drawable.button_secondary);
                } else {
                    // starting transaction
                    buttonCharging.setVisibility(View.VISIBLE);
                    buttonCharging.setEnabled(false);
                    buttonCharging.setText(context.getString(R.string.connecting_));
                    buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);
                }
            }
        } else if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {

            // disabled by default
            buttonCharging.setVisibility(View.VISIBLE);
            // Starts disabled and gray. It turns red and enabled only when the transaction status
            // is charging, planned or preparing, so any other transaction status leaves a visible
            // but disabled stop button.
            buttonCharging.setEnabled(false);
            buttonCharging.setText(context.getString(R.string.stop_charging));
            buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);

            // enabled when the transaction is charging, planned or preparing
            if((port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING) ||
                    port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) ||
                    port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING))) {
                buttonCharging.setEnabled(true);
                buttonCharging.setBackgroundResource(R.drawable.button_red);
            }
        } else if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.REMOVED) ||
                port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.FINISHING)) {

            // disabled stop button
            buttonCharging.setVisibility(View.VISIBLE);
            // Removed and finishing ports show stop charging but never allow it.
            buttonCharging.setEnabled(false);
            buttonCharging.setText(context.getString(R.string.stop_charging));
            buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);
        }
    }

    /**
     * Repeats the conditions in buttonUI, so a tap sends a request only in the states where that
     * method enabled the button. It uses the port captured at the last bind and passes the row
     * position as the port index in each SelectedStationPort.
     */
    private void buttonChargingAction(Button buttonCharging, StationShort stationShort, Station.Port port, int position) {
        if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) ||
                port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) ||
                port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING)) {

            // starting transaction
            if(!port.getActiveTransaction().getFlag()) {

                // check station access property
                if ((stationShort.getPrivateAccess() || stationShort.getFleetAccess()) && !stationShort.getDriverGroup()) {
                    // Private or fleet stations accept a start only from a member of the driver
                    // group. Otherwise an alert is shown and nothing is sent.
                    Alert.alertCustomDone(context, null, context.getString(R.string.station_not_allowed_for_public_use));

                    //condition check to guest access
                } else if(!User.session() && stationShort.getStationMode().equalsIgnoreCase(AppKeyValue.DRIVER_GROUP)) {
                    // Guests without a session are refused at stations in DRIVER_GROUP mode.
                    // Stations that pass both checks get a START_CHARGING request.
                    Alert.alertCustomDone(context, null, context.getString(R.string.station_not_allowed_for_public_use));
                } else {
                    // go for start charging
                    stationViewModel.setSelectedStationPort(new SelectedStationPort(sessionId, AppKeyValue.START_CHARGING, stationShort.getStationId(), position));
                }
            }
        } else if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.RESERVED)) {
            // Reserved ports skip the access checks. They start only for a session user with a
            // reservation id above zero and no active transaction.
            if(User.session() && port.getReservationId() > 0) {

                // starting transaction
                if(!port.getActiveTransaction().getFlag()) {
                    stationViewModel.setSelectedStationPort(new SelectedStationPort(sessionId, AppKeyValue.START_CHARGING, stationShort.getStationId(), position));
                }
            }
        } else if(port.getStatus().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING)) {
            // disable charging button only when user tapped
            buttonCharging.setBackgroundResource(R.drawable.button_gray_dark);

            // stop charging in case of charging, planned and preparing
            if(port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.CHARGING) ||
                    port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.PLANNED) ||
                    port.getActiveTransaction().getStatus().equalsIgnoreCase(AppKeyValue.PREPARING)) {
                // The button turns gray on any tap of a charging port, but STOP_CHARGING is sent
                // only for charging, planned or preparing transactions. The next bind redraws the
                // button from the new status.
                stationViewModel.setSelectedStationPort(new SelectedStationPort(sessionId, AppKeyValue.STOP_CHARGING, stationShort.getStationId(), position));
            }
        }
    }

    /**
     * Builds and shows a price dialog. Every optional line is hidden first and then revealed only
     * when its field applies, so a line stays hidden when its value is zero or its flag is off.
     * Any exception thrown while building or showing the dialog is caught and ignored, so nothing
     * appears.
     */
    private void priceInfo(Context context, StationShort stationShort, Station.Port port) {
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            LayoutAlertPriceInfoBinding layoutAlertPriceInfoBinding = Alert.layoutBinding(dialog);

            // hide all by default
            layoutAlertPriceInfoBinding.textViewGuestAuthorizeAmount.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewGuestFee.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewGuestTax.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewAdvancePricingLabel.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewAdvancePricing.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewIdleFee.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewIdleFeeLabel.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewSalesTax.setVisibility(View.GONE);
            layoutAlertPriceInfoBinding.textViewSalesTaxLabel.setVisibility(View.GONE);

            // Stations in FREEVEN mode show the free label and hide the transaction fee, and skip
            // all the other pricing lines.
            if(stationShort.getStationMode().equalsIgnoreCase(AppKeyValue.FREEVEN)) {
                layoutAlertPriceInfoBinding.textViewPortFee.setText(context.getString(R.string.free));
                layoutAlertPriceInfoBinding.textViewTransactionFee.setVisibility(View.GONE);
                layoutAlertPriceInfoBinding.textViewTransactionFeeLabel.setVisibility(View.GONE);
            } else {
                layoutAlertPriceInfoBinding.textViewPortFee.setText(Utils.portPrice(context, stationShort, port).replace("\n", " "));

                // advance pricing
                if(port.getAdvancePricing() && !port.getPortPriceUnit().equalsIgnoreCase("Com")) {
                    // Advance pricing is shown when the port flag is set and the price unit isn't
                    // "Com" (case-insensitive). The label reads "after" plus the post-limit time,
                    // and the value is currency symbol, post-limit price, a slash and the unit
                    // name.
                    layoutAlertPriceInfoBinding.textViewAdvancePricingLabel.setVisibility(View.VISIBLE);
                    layoutAlertPriceInfoBinding.textViewAdvancePricing.setVisibility(View.VISIBLE);
                    layoutAlertPriceInfoBinding.textViewAdvancePricingLabel.setText(String.format(context.getString(R.string.after_s), Utils.time(context, port.getPostLimitTiming())));
                    layoutAlertPriceInfoBinding.textViewAdvancePricing.setText(Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(port.getPostTimeLimitPrice()) + "/" + Utils.string(context, port.getPortPriceUnit()));
                }

                // idle fee
                if (stationShort.getConnectedTimeBilling()) {
                    layoutAlertPriceInfoBinding.textViewIdleFee.setVisibility(View.VISIBLE);
                    layoutAlertPriceInfoBinding.textViewIdleFeeLabel.setVisibility(View.VISIBLE);
                    // A grace time above zero is added to the idle-fee label in parentheses. At
                    // zero or below, the plain label is used.
                    if(stationShort.getConnectedTimeBillingGraceTime() > 0) layoutAlertPriceInfoBinding.textViewIdleFeeLabel.setText(context.getString(R.string.idle_fee) + " (" + String.format(context.getString(R.string.after_s), Utils.time(context, stationShort.getConnectedTimeBillingGraceTime())) + ")");
                    else layoutAlertPriceInfoBinding.textViewIdleFeeLabel.setText(context.getString(R.string.idle_fee));

                    String idleUnit = Utils.string(context, stationShort.getConnectedTimeBillingUnit());
                    // When the unit resolves to an empty string, the idle fee is shown without the
                    // "/unit" suffix.
                    if(idleUnit.length() > 0) layoutAlertPriceInfoBinding.textViewIdleFee.setText(Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getConnectedTimeBillingPrice()) + "/" + idleUnit);
                    else layoutAlertPriceInfoBinding.textViewIdleFee.setText(Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getConnectedTimeBillingPrice()));
                }

                // The transaction fee is shown as currency symbol plus formatted amount.
                layoutAlertPriceInfoBinding.textViewTransactionFee.setText(Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getTransactionFee()));

                // Sales tax appears only for currencies other than INR with a positive percentage.
                // INR stations use the guest GST line below instead.
                if(!stationShort.getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR) && stationShort.getSalesTaxPer() > 0) {
                    layoutAlertPriceInfoBinding.textViewSalesTax.setVisibility(View.VISIBLE);
                    layoutAlertPriceInfoBinding.textViewSalesTaxLabel.setVisibility(View.VISIBLE);
                    layoutAlertPriceInfoBinding.textViewSalesTax.setText(Utils.percentage(stationShort.getSalesTaxPer()) + "%");
                }

                layoutAlertPriceInfoBinding.textViewTransactionFee.setText(Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getTransactionFee()));
                // Lines only for guests without a session: pre-authorization amount, processing
                // fee, and GST for INR stations. Each appears only when its value is above zero.
                if(!User.session()) {
                    if (stationShort.getPayAsYouGoPreAuthorizationAmount() > 0) {
                        layoutAlertPriceInfoBinding.textViewGuestAuthorizeAmount.setVisibility(View.VISIBLE);
                        layoutAlertPriceInfoBinding.textViewGuestAuthorizeAmount.setText(String.format(context.getString(R.string.use_as_guest_pre_capture_info), context.getString(R.string.app_name), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPayAsYouGoPreAuthorizationAmount())));
                    }

                    if (stationShort.getPayAsYouGoProcessingFee() > 0) {
                        layoutAlertPriceInfoBinding.textViewGuestFee.setVisibility(View.VISIBLE);
                        layoutAlertPriceInfoBinding.textViewGuestFee.setText(String.format(context.getString(R.string.guest_fee_info), Utils.fromHtml(stationShort.getCurrencySymbol()) + Utils.currencyFormat(stationShort.getPayAsYouGoProcessingFee())));
                    }

                    if (stationShort.getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR) && stationShort.getGST() > 0) {
                        layoutAlertPriceInfoBinding.textViewGuestTax.setVisibility(View.VISIBLE);
                        layoutAlertPriceInfoBinding.textViewGuestTax.setText(String.format(context.getString(R.string.guest_gst_info), Utils.percentage(stationShort.getGST()) + "%"));
                    }
                }
            }

            // Shown only after every field is set, so the dialog never appears half filled.
            dialog.show();
        } catch (Exception e) {}
    }

    /**
     * An inner class, so it reads the adapter's flags and binds exactly one of the three layouts.
     * The other two bindings stay null, and onBindViewHolder must take the same branch.
     */
    public class PortViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemPortBinding layoutBinding;
        private LayoutItemPortLargeBinding layoutLargeBinding;
        private LayoutItemPortTowerBinding layoutTowerBinding;

        public PortViewHolder(@NonNull View itemView) {
            super(itemView);
            if(large) {
                if(towerView) layoutTowerBinding = LayoutItemPortTowerBinding.bind(itemView);
                else layoutLargeBinding = LayoutItemPortLargeBinding.bind(itemView);
            } else {
                layoutBinding = LayoutItemPortBinding.bind(itemView);
            }
        }
    }
}
