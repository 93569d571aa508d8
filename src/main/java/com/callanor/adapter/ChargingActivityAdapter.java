/*
 * Shows a list of charging sessions as cards in a RecyclerView, one card per item of the list
 * passed in. onCreateViewHolder inflates a card and its holder binds the layout once.
 * onBindViewHolder then fills in the station name, connector icon, total amount, start date with
 * duration, and kWh delivered. Tapping a card starts ChargingActivityInfoActivity, passing the
 * session id as the "sessionId" extra. The adapter keeps the caller's list reference, so the owner
 * must call a notify method after changing that list.
 */
package com.callanor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.ChargingActivityInfoActivity;
import com.callanor.R;
import com.callanor.databinding.LayoutItemChargingActivityBinding;
import com.callanor.model.ChargingActivity;
import com.callanor.model.User;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class ChargingActivityAdapter extends RecyclerView.Adapter<ChargingActivityAdapter.CardViewHolder> {

    private Context context;
    /**
     * The empty list created here is always replaced by the constructor argument, so rows come
     * only from the caller's list.
     */
    private ArrayList<ChargingActivity.Item> list = new ArrayList<>();

    public ChargingActivityAdapter(Context context, ArrayList<ChargingActivity.Item> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_charging_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, final int position) {
        final ChargingActivity.Item chargingActivity = list.get(position);

        holder.layoutBinding.textViewStationName.setText(chargingActivity.getStationName());

        // The icon depends on both the connector type and the charger type, which Utils maps to a
        // drawable resource.
        holder.layoutBinding.imageViewConnector.setImageResource(Utils.connectorTypeResource(chargingActivity.getConnectorType(),chargingActivity.getChargerType()));

        // The currency symbol comes from User, not from the item, and passes through fromHtml
        // before the formatted total is appended.
        holder.layoutBinding.textViewAmount.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTotalAmount()));

        // Produces text of the form "<local start date> (<formatted duration>)".
        holder.layoutBinding.textViewDateTime.setText(Utils.localDate(chargingActivity.getStartDate()) + " (" + Utils.time(context, chargingActivity.getDuration()) + ")");

        holder.layoutBinding.textViewEnergyDelivered.setText(String.format(context.getString(R.string.s_kwh), Utils.kWhFormat(chargingActivity.getkWhUsed())));

        holder.layoutBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Avoid double click
                Utils.avoidDoubleClick(view);

                // The item is captured as final at bind time, so the click opens the session that
                // was bound to this holder.
                context.startActivity(new Intent(context, ChargingActivityInfoActivity.class).putExtra("sessionId", chargingActivity.getSessionId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemChargingActivityBinding layoutBinding;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is created once per holder, so later binds reuse its views and skip
            // looking them up again.
            layoutBinding = LayoutItemChargingActivityBinding.bind(itemView);
        }


    }
}
