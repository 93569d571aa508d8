/*
 * Lists the charging ports of one site, each with a single action button whose label and effect
 * depend on the port's status and whether it takes reservations. Binding and the click handler
 * test the same two conditions in the same order on the same port copy, so a row's label always
 * matches what a tap does. A reservable free port leads, after a balance check, to a confirm
 * dialog that sends the reservation request. A free port without reservations opens the station
 * info screen. Any other port offers a notify-me request, which is blocked once its wait list
 * reaches the configured limit.
 */
package com.callanor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.StationInfoActivity;
import com.callanor.databinding.LayoutAlertReservationBinding;
import com.callanor.databinding.LayoutItemBookSlotBinding;
import com.callanor.model.Menu;
import com.callanor.model.NotifyMe;
import com.callanor.model.SitePort;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.callanor.viewmodel.StationViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

/**
 * Each instance keeps its own context, site id and view models, which alertReserveNow uses.
 */
public class BookSlotAdapter extends RecyclerView.Adapter<BookSlotAdapter.BookSlotViewHolder> {

    private Context context;
    private long siteId;
    private CommonViewModel commonViewModel;
    private StationViewModel stationViewModel;
    private OCPPViewModel ocppViewModel;
    private PaymentViewModel paymentViewModel;
    private UserViewModel userViewModel;
    private ArrayList<SitePort> list = new ArrayList<>();
    
    public BookSlotAdapter(Context context, long siteId, ArrayList<SitePort> list, CommonViewModel commonViewModel, StationViewModel stationViewModel, OCPPViewModel ocppViewModel, PaymentViewModel paymentViewModel, UserViewModel userViewModel) {
        this.context = context;
        this.siteId = siteId;
        this.list = list;
        this.commonViewModel = commonViewModel;
        this.stationViewModel = stationViewModel;
        this.ocppViewModel = ocppViewModel;
        this.paymentViewModel = paymentViewModel;
        this.userViewModel = userViewModel;
    }

    @NonNull
    @Override
    public BookSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BookSlotViewHolder viewHolder = new BookSlotViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_item_book_slot, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final BookSlotViewHolder holder, final int position) {

        // A fresh SitePort is built from the listed one, and both the row and its click handler
        // read from this copy.
        final SitePort sitePort = new SitePort(list.get(position));

        holder.layoutBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(sitePort.getConnectorType(), sitePort.getChargerType()));
        holder.layoutBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, sitePort.getPortStatus()));
        holder.layoutBinding.textViewStationName.setText(Utils.stationDisplayName(sitePort.getReferNo(), sitePort.getStationName()));
        holder.layoutBinding.textViewConnectorName.setText(sitePort.getConnectorName());
        holder.layoutBinding.textViewChargerType.setText(Utils.chargerType(context, sitePort.getChargerType()));
        // Holders are reused, so the queue text, enabled state and colours are reset here before
        // the status checks below change them for this port.
        holder.layoutBinding.textViewWaitListCount.setVisibility(View.GONE);
        holder.layoutBinding.buttonAction.setEnabled(true);
        holder.layoutBinding.buttonAction.setTextColor(Utils.getColor(context, R.color.secondary));
        holder.layoutBinding.buttonAction.setStrokeColor(Utils.colorStateList(context, R.color.secondary));

        // Port status is compared to the available value without regard to case, so a status in
        // another letter case still counts as available.
        if (sitePort.getPortStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) && sitePort.getReservation()) {
            holder.layoutBinding.buttonAction.setText(context.getString(R.string.reserve_now));
        } else if (sitePort.getPortStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) && !sitePort.getReservation()) {
            holder.layoutBinding.buttonAction.setText(context.getString(R.string.station_info));
        } else {
            holder.layoutBinding.buttonAction.setText(context.getString(R.string.notify_me));
            // The button is greyed out and disabled when the queue is full. With a notify limit of
            // 5, a wait-list count of 5 or more disables it, while 4 leaves it active.
            if (sitePort.getWaitListCount() >= AppConfig.CONFIG.getNotifyLimit()) {
                holder.layoutBinding.buttonAction.setEnabled(false);
                holder.layoutBinding.buttonAction.setTextColor(Utils.getColor(context, R.color.gray_light));
                holder.layoutBinding.buttonAction.setStrokeColor(Utils.colorStateList(context, R.color.gray_light));
            }

            holder.layoutBinding.textViewWaitListCount.setVisibility(View.VISIBLE);

            // Exactly one waiting driver uses the singular text; any other count, zero included,
            // uses the plural form.
            if (sitePort.getWaitListCount() == 1) {
                holder.layoutBinding.textViewWaitListCount.setText(String.format(context.getString(R.string.n_driver_is_in_queue), sitePort.getWaitListCount()));
            } else {
                holder.layoutBinding.textViewWaitListCount.setText(String.format(context.getString(R.string.n_drivers_are_in_queue), sitePort.getWaitListCount()));
            }
        }

        holder.layoutBinding.buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // The menu selection is reset to an empty Menu before any of the three actions
                // runs.
                commonViewModel.setMenuSelected(new Menu());
                if (sitePort.getPortStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) && sitePort.getReservation()) {
                    // A reservation needs the account balance to be strictly above the minimum due
                    // amount. At or below it, the pay-due alert is shown instead and no
                    // reservation dialog opens.
                    if (User.getAccountBalance() > AppKeyValue.CLEAR_MINIMUM_DUE_AMOUNT) {
                        alertReserveNow(context, sitePort);
                    } else {
                        Alert.alertPayDueAmount(context, context.getString(R.string.pay_due_amount), paymentViewModel, userViewModel, commonViewModel);
                    }
                } else if (sitePort.getPortStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) && !sitePort.getReservation()) {
                    // The station id is passed under the key "stationId".
                    context.startActivity(new Intent(context, StationInfoActivity.class).putExtra("stationId", sitePort.getStationId()));
                } else {
                    // Any port that is not available reaches this branch, and the request carries
                    // its station, connector and port ids. A disabled button receives no taps, so
                    // a full queue sends nothing.
                    stationViewModel.notifyMe(context, new NotifyMe(sitePort.getStationId(), sitePort.getConnectorId(), sitePort.getPortId()), commonViewModel);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BookSlotViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemBookSlotBinding layoutBinding;

        public BookSlotViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemBookSlotBinding.bind(itemView);
        }

    }

    /**
     * Shows the reservation confirm dialog with the port's icon, status colour, names and charger
     * type. It also shows the configured reservation time as hours and minutes, and the fee
     * prefixed by the port's currency symbol. The context argument, not the field, builds the
     * dialog and goes into the request. Any exception while building is swallowed, and no dialog
     * is shown.
     */
    public void alertReserveNow(Context context, SitePort sitePort) {

        try {

            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            final LayoutAlertReservationBinding layoutBinding = LayoutAlertReservationBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(layoutBinding.getRoot());
            // Cancelable, so the back key closes it without reserving.
            dialog.setCancelable(true);

            layoutBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(sitePort.getConnectorType(), sitePort.getChargerType()));
            layoutBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, sitePort.getPortStatus()));
            layoutBinding.textViewStationName.setText(Utils.stationDisplayName(sitePort.getReferNo(), sitePort.getStationName()));
            layoutBinding.textViewConnectorName.setText(sitePort.getConnectorName());
            layoutBinding.textViewChargerType.setText(Utils.chargerType(context, sitePort.getChargerType()));
            layoutBinding.textViewInfo1.setText(String.format(context.getString(R.string.you_can_reserve_for_s), Utils.timeToHourMinute(context, AppConfig.CONFIG.getReservationTime())));
            layoutBinding.textViewInfo2.setText(String.format(context.getString(R.string.you_will_be_charged_s_for_reservation), Utils.fromHtml(sitePort.getCurrencySymbol()) + Utils.currencyFormat(sitePort.getReservationFee())));
            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // Closes the dialog first, then sends the request. The request wraps the port
                    // both as a StationShort with the site id and as a Station.Port.
                    dialog.cancel();
                    // Uses this adapter's siteId and view models, not ones passed in here.
                    stationViewModel.reservationRequest(context, new StationShort(siteId, sitePort), new Station.Port(sitePort), ocppViewModel, stationViewModel, commonViewModel);
                }
            });
            layoutBinding.buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    // Declining only closes the dialog; no request is sent.
                    dialog.cancel();
                }
            });

            dialog.show();

        } catch (Exception e) {}

    }

}
