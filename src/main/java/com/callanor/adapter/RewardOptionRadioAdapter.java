/*
 * Shows a single-choice list of menu options, reusing the payment option item layout with only the
 * radio button and title visible. selectedPosition is the shared state: it starts at -1, the first
 * bind sets it to 0, and a tap on the radio button or the card moves it. After a tap every row is
 * rebound so only one stays checked. Each change is also reported to the PromoCodeViewModel when
 * one was given, since it may be null.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemPaymentOptionBinding;
import com.callanor.model.Menu;
import com.callanor.viewmodel.PromoCodeViewModel;

import java.util.ArrayList;

public class RewardOptionRadioAdapter extends RecyclerView.Adapter<RewardOptionRadioAdapter.RewardOptionViewHolder> {

    private ArrayList<Menu> list = new ArrayList<>();
    private Context context;
    private PromoCodeViewModel promoCodeViewModel;
    /**
     * -1 means no option chosen yet; once any row binds, it holds a position from 0 to size-1.
     */
    private int selectedPosition = -1;


    public RewardOptionRadioAdapter(Context context, ArrayList<Menu> list, PromoCodeViewModel promoCodeViewModel) {
        this.context = context;
        this.list = list;
        this.promoCodeViewModel = promoCodeViewModel;
    }

    @NonNull
    @Override
    public RewardOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_payment_option, parent, false);
        return new RewardOptionViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final RewardOptionViewHolder viewHolder, final int position) {
        final Menu paymentOption = list.get(position);
        // With nothing selected yet, the first option becomes the default
        if (selectedPosition == -1) {
            selectedPosition = 0;
            // Only the row at position 0 is checked here, because selectedPosition has just been
            // set to 0.
            viewHolder.layoutRadioButtonBinding.radioButton.setChecked(selectedPosition == position);
            if (promoCodeViewModel != null) {
                promoCodeViewModel.setSelectedPosition(position);
            }
        } else {
            viewHolder.layoutRadioButtonBinding.radioButton.setChecked(selectedPosition == position);
        }
        viewHolder.layoutRadioButtonBinding.textViewTitle.setText(paymentOption.getTitle());
        // The shared layout also holds card and brand views used elsewhere. They are hidden on
        // every bind so a recycled holder always shows just the title.
        viewHolder.layoutRadioButtonBinding.textViewTitle.setVisibility(View.VISIBLE);
        viewHolder.layoutRadioButtonBinding.imageViewIcon.setVisibility(View.GONE);
        viewHolder.layoutRadioButtonBinding.textViewCardNo.setVisibility(View.GONE);
        viewHolder.layoutRadioButtonBinding.textViewPrimaryLabel.setVisibility(View.GONE);
        viewHolder.layoutRadioButtonBinding.textViewExpiryDateLabel.setVisibility(View.GONE);
        viewHolder.layoutRadioButtonBinding.textViewExpiryDate.setVisibility(View.GONE);
        viewHolder.layoutRadioButtonBinding.imageViewBrand.setVisibility(View.GONE);

        viewHolder.layoutRadioButtonBinding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row so the old choice unchecks; for example, tapping row 2 while row 0 is
                // selected leaves only row 2 checked.
                RewardOptionRadioAdapter.this.selectedPosition = position;
                notifyDataSetChanged();
                if (promoCodeViewModel != null) {
                    promoCodeViewModel.setSelectedPosition(position);
                }
            }
        });

        viewHolder.layoutRadioButtonBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A card tap is forwarded through callOnClick to the radio button's listener, so
                // both paths update the selection the same way.
                viewHolder.layoutRadioButtonBinding.radioButton.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class RewardOptionViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemPaymentOptionBinding layoutRadioButtonBinding;

        public RewardOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutRadioButtonBinding = LayoutItemPaymentOptionBinding.bind(itemView);
        }
    }

}
