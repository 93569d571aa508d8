/*
 * Renders each Reservation as a card with station name, address, connector, port, reservation id
 * and expiry time, and tints the connector status icon in the reserved colour. Tapping the card
 * opens station details for the reservation's station. Tapping cancel shows a dialog that states
 * the cancellation fee. On confirm it builds a minimal StationShort and Station.Port from the
 * reservation and passes them, with the three view models, to the station view model's cancel
 * request. The list given to the constructor is kept by reference, and replace swaps one entry in
 * it and refreshes only that row.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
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
import com.callanor.databinding.LayoutItemReservationBinding;
import com.callanor.model.Reservation;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.OCPPViewModel;
import com.callanor.viewmodel.StationViewModel;

import java.util.ArrayList;

public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ReservationViewHolder> {

    private ArrayList<Reservation> list = new ArrayList<>();
    private Context context;
    private StationViewModel stationViewModel;
    private OCPPViewModel ocppViewModel;
    private CommonViewModel commonViewModel;

    public ReservationAdapter(Context context, ArrayList<Reservation> list, StationViewModel stationViewModel, OCPPViewModel ocppViewModel, CommonViewModel commonViewModel) {
        this.context = context;
        // The caller's ArrayList is stored, not copied, so getItemCount, onBindViewHolder and
        // replace all work on the object the caller still holds.
        this.list = list;
        this.stationViewModel = stationViewModel;
        this.ocppViewModel = ocppViewModel;
        this.commonViewModel = commonViewModel;
    }

    @NonNull
    @Override
    public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_reservation, parent, false);
        return new ReservationViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ReservationViewHolder viewHolder, int position) {
        // The click listeners below capture this instance, which Reservation's constructor builds
        // from the list entry at bind time; after replace, the rebind captures the new entry.
        final Reservation reservation = new Reservation(list.get(position));
        viewHolder.layoutBinding.textViewStationName.setText(Utils.stationDisplayName(reservation.getStation().getReferNo(), reservation.getStation().getName()));
        viewHolder.layoutBinding.textViewStationAddress.setText(Utils.fromHtml(reservation.getStation().getAddress()));
        // An empty address hides the view so no blank line takes space; the else branch must set
        // VISIBLE again because a recycled holder may still be GONE from an earlier row.
        if (reservation.getStation().getAddress().length() == 0) {
            viewHolder.layoutBinding.textViewStationAddress.setVisibility(View.GONE);
        } else {
            viewHolder.layoutBinding.textViewStationAddress.setVisibility(View.VISIBLE);
        }
        viewHolder.layoutBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(reservation.getConnectorType(), reservation.getStation().getChargerType()));
        // The status colour is fixed to RESERVED rather than read from the reservation, since
        // every row in this list is a reservation.
        viewHolder.layoutBinding.imageViewConnectorStatus.setColorFilter(Utils.portColor(context, AppKeyValue.RESERVED));
        viewHolder.layoutBinding.textViewConnectorName.setText(reservation.getConnectorName());
        viewHolder.layoutBinding.textViewChargerType.setText(Utils.chargerType(context, reservation.getStation().getChargerType()));
        viewHolder.layoutBinding.textViewPort.setText(Utils.portName(context, reservation.getPortName()));
        viewHolder.layoutBinding.textViewReservationId.setText(String.valueOf(reservation.getReservationId()));
        viewHolder.layoutBinding.textViewExpirationTime.setText(Utils.localDateTime(reservation.getEndTime()));

        viewHolder.layoutBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity; the detail screen gets only the station id under the key "stationId".
                context.startActivity(new Intent(context, StationInfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("stationId", reservation.getStation().getId()));
            }
        });

        viewHolder.layoutBinding.buttonCancelReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                alertCancelReservation(context, reservation);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Position must be within 0 to size-1, because ArrayList.set throws IndexOutOfBoundsException
     * otherwise; only that row is rebound, not the whole list.
     */
    public void replace(Reservation reservation, int position) {
        list.set(position, reservation);
        notifyItemChanged(position);
    }

    /**
     * The fee text is built by putting the HTML-decoded currency symbol followed by the formatted
     * fee into the string resource. Any exception while building or showing the dialog is
     * swallowed, so on failure no dialog appears and no cancel request is sent.
     */
    private void alertCancelReservation(Context context, Reservation reservation) {
        try {
            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            Alert.layoutBinding(dialog, String.format(context.getString(R.string.you_will_be_charged_s_as_cancellation_fee), Utils.fromHtml(reservation.getCurrencySymbol()) + Utils.currencyFormat(reservation.getCancelReservationFee()))).buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    // The dialog is closed before the request starts, so a second tap cannot reach
                    // this listener again through the same dialog.
                    dialog.cancel();
                    // Only the station id and refer number, and the port id and reservation id,
                    // are copied over; every other field of StationShort and Port keeps its
                    // default value.
                    StationShort stationShort = new StationShort();
                    stationShort.setStationId(reservation.getStation().getId());
                    stationShort.setReferNo(reservation.getStation().getReferNo());
                    Station.Port port = new Station.Port();
                    port.setId(reservation.getPortId());
                    port.setReservationId(reservation.getReservationId());
                    stationViewModel.cancelReservationRequest(context, stationShort, port, ocppViewModel, stationViewModel, commonViewModel);
                }
            });
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Each holder binds the layout once when it is created, and onBindViewHolder reuses that
     * binding instead of looking up views on every bind.
     */
    public class ReservationViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemReservationBinding layoutBinding;

        public ReservationViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemReservationBinding.bind(itemView);
        }
    }

}
