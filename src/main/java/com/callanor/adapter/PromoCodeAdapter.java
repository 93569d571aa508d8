/*
 * Lists promo codes. Each row shows the code, a local date, and a label and value pair chosen by
 * the code's category. replace swaps one entry and redraws only that row.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemPromoCodeBinding;
import com.callanor.model.PromoCode;
import com.callanor.model.User;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {
    private ArrayList<PromoCode> list = new ArrayList<>();
    private Context context;

    public PromoCodeAdapter(Context context, ArrayList<PromoCode> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PromoCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromoCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_promo_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromoCodeViewHolder holder, int position) {
        PromoCode promoCode = list.get(position);
        holder.layoutBinding.textViewPromoCode.setText(promoCode.getPromoCode());
        holder.layoutBinding.textViewDate.setText(Utils.localDate(promoCode.getDate()));
        // The categories are compared without case. A first-charge code always shows one free
        // session. A kWh code shows its value formatted as energy with the kW suffix. A time code
        // shows its value as hours and minutes. Any other category is shown as a money amount,
        // using the currency symbol from User.
        if (promoCode.getCategory().equalsIgnoreCase(AppKeyValue.FIRST_CHARGE)) {
            holder.layoutBinding.textViewAmountLabel.setText(context.getString(R.string.free_charging_session));
            holder.layoutBinding.textViewAmount.setText("1");
        } else if (promoCode.getCategory().equalsIgnoreCase(AppKeyValue.KWH)) {
            holder.layoutBinding.textViewAmountLabel.setText(context.getString(R.string.free_charging));
            holder.layoutBinding.textViewAmount.setText(Utils.kWFormat(promoCode.getValue()) + context.getString(R.string._kw));
        } else if (promoCode.getCategory().equalsIgnoreCase(AppKeyValue.TIME)) {
            holder.layoutBinding.textViewAmountLabel.setText(context.getString(R.string.free_charging));
            holder.layoutBinding.textViewAmount.setText(Utils.timeToHourMinute(context, promoCode.getValue()));
        } else {
            holder.layoutBinding.textViewAmountLabel.setText(context.getString(R.string.amount));
            holder.layoutBinding.textViewAmount.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(promoCode.getValue()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemPromoCodeBinding layoutBinding;

        public PromoCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemPromoCodeBinding.bind(itemView);
        }
    }

    /**
     * The position must be inside the list, or ArrayList.set throws. The list belongs to the
     * caller, so the caller's list changes as well.
     */
    public void replace(PromoCode promoCode, int position){
        list.set(position,promoCode);
        notifyItemChanged(position);
    }
}
