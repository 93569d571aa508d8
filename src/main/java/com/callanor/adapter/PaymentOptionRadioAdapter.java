/*
 * Lists payment options as selectable rows in one of two forms fixed at construction: a compact
 * card chip with a checkbox, or a full row with a radio button showing either a menu entry or a
 * saved card's details. Both forms share selectedPosition as the single selection. Each selecting
 * tap stores it, calls notifyDataSetChanged so every row rebinds against it, and reports the
 * position to paymentViewModel when one was given. In the radio form, the first bind with nothing
 * selected also picks a default. miniView decides both the inflated layout and which binding the
 * holder creates.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemPaymentOptionBinding;
import com.callanor.databinding.LayoutItemPaymentOptionMiniViewBinding;
import com.callanor.model.PaymentOption;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public class PaymentOptionRadioAdapter extends RecyclerView.Adapter<PaymentOptionRadioAdapter.PaymentOptionViewHolder> {
    private ArrayList<PaymentOption> list = new ArrayList<>();
    private Context context;
    private PaymentViewModel paymentViewModel;
    /**
     * -1 means nothing selected yet. In the radio form it triggers the default selection on the
     * next bind; in the mini form it leaves each checkbox's current state as it is.
     */
    private int selectedPosition = -1;
    /**
     * primaryBackground recolors radio-form cards. miniView switches to the compact layout and is
     * false with the four-argument constructor.
     */
    private boolean primaryBackground, miniView;


    public PaymentOptionRadioAdapter(Context context, ArrayList<PaymentOption> list, PaymentViewModel paymentViewModel, boolean primaryBackground) {
        this.context = context;
        this.list = list;
        this.paymentViewModel = paymentViewModel;
        this.primaryBackground = primaryBackground;
        miniView = false;
    }

    public PaymentOptionRadioAdapter(Context context, ArrayList<PaymentOption> list, PaymentViewModel paymentViewModel, boolean primaryBackground, boolean miniView) {
        this.context = context;
        this.list = list;
        this.paymentViewModel = paymentViewModel;
        this.primaryBackground = primaryBackground;
        this.miniView = miniView;
    }

    @NonNull
    @Override
    public PaymentOptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        @SuppressLint("InflateParams") View view = miniView ? LayoutInflater.from(context).inflate(R.layout.layout_item_payment_option_mini_view, parent, false) : LayoutInflater.from(context).inflate(R.layout.layout_item_payment_option, parent, false);

        return new PaymentOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PaymentOptionViewHolder viewHolder, final int position) {
        final PaymentOption paymentOption = list.get(position);

        if (miniView) {
            viewHolder.layoutMiniViewBinding.checkBox.setOnCheckedChangeListener(null);
            // Only a stored selection overrides the checkbox. For example, with selectedPosition
            // 2, rebinding checks row 2 and unchecks every other row.
            if (selectedPosition > -1)
                viewHolder.layoutMiniViewBinding.checkBox.setChecked(selectedPosition == position);
            // Position 0 never shows the selected mark or selected background, even when its
            // checkbox is checked.
            boolean shownSelected = viewHolder.layoutMiniViewBinding.checkBox.isChecked() && position != 0;
            viewHolder.layoutMiniViewBinding.imageViewSelected.setVisibility(shownSelected ? View.VISIBLE : View.GONE);
            viewHolder.layoutMiniViewBinding.imageViewBrand.setBackgroundResource(shownSelected ? R.drawable.card_view_selected : R.drawable.card_view);

            // A card id of 0 marks the add entry, which shows an add icon and label instead of a
            // brand and number.
            if (paymentOption.getCreditCard().getId() == 0) {
                viewHolder.layoutMiniViewBinding.imageViewBrand.setImageResource(R.drawable.ic_add);
                viewHolder.layoutMiniViewBinding.textViewCardNo.setText(context.getString(R.string._add));
            } else {
                viewHolder.layoutMiniViewBinding.imageViewBrand.setImageResource(Utils.cardResource(paymentOption.getCreditCard().getCardType()));
                // The mask segment of the stored number is replaced with four dots for display.
                viewHolder.layoutMiniViewBinding.textViewCardNo.setText(paymentOption.getCreditCard().getCardNo().replace(AppKeyValue.CARD_MASK, "...."));
            }
            // The listener is cleared before the setChecked above and set again here, so that call
            // does not reach the previous row's listener if this holder was recycled.
            viewHolder.layoutMiniViewBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // Checking a row stores it and rebinds all rows. That unchecks the others
                        // through the setChecked above without firing their listeners.
                        if (isChecked) {
                            if (position == 0) {
                                viewHolder.layoutMiniViewBinding.imageViewSelected.setVisibility(View.GONE);
                                viewHolder.layoutMiniViewBinding.imageViewBrand.setBackgroundResource(R.drawable.card_view);
                            } else {
                                viewHolder.layoutMiniViewBinding.imageViewSelected.setVisibility(View.VISIBLE);
                                viewHolder.layoutMiniViewBinding.imageViewBrand.setBackgroundResource(R.drawable.card_view_selected);
                            }
                            selectedPosition = position;
                            notifyDataSetChanged();
                            if (paymentViewModel != null)
                                paymentViewModel.setSelectedPosition(position);
                        } else {
                            // Unchecking clears the selection only if this row held it. It neither
                            // rebinds nor tells the view model, so the view model keeps the last
                            // position it received.
                            viewHolder.layoutMiniViewBinding.imageViewSelected.setVisibility(View.GONE);
                            viewHolder.layoutMiniViewBinding.imageViewBrand.setBackgroundResource(R.drawable.card_view);
                            if (selectedPosition == position)
                                selectedPosition = -1;
                        }
                    } catch (Exception e) {
                    }
                }
            });

            viewHolder.layoutMiniViewBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved cards toggle the checkbox and let its listener do the work. For
                    // example, tapping an unchecked row 3 checks it, sets selectedPosition to 3
                    // and sends 3 to the view model; tapping it again unchecks it and resets
                    // selectedPosition to -1. Rows with id 0 or below are selected directly,
                    // without a checkbox change.
                    if (paymentOption.getCreditCard().getId() > 0) {
                        if (viewHolder.layoutMiniViewBinding.checkBox.isChecked())
                            viewHolder.layoutMiniViewBinding.checkBox.setChecked(false);
                        else viewHolder.layoutMiniViewBinding.checkBox.setChecked(true);
                    } else {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        if (paymentViewModel != null)
                            paymentViewModel.setSelectedPosition(position);
                    }
                }
            });

        } else {
            // Only sets the primary background color; a false flag leaves the layout's own color.
            if (primaryBackground)
                viewHolder.layoutRadioButtonBinding.cardView.setCardBackgroundColor(Utils.getColor(context, R.color.primary_background));

            // Whichever row binds first with nothing selected sets the default. A disabled menu
            // row chooses the next position: a disabled row 0 gives 1, and row 1 then sees itself
            // checked through the else branch when bound. Any other row sets selectedPosition to 0
            // and reports its own bound position.
            if (selectedPosition == -1) {
                if (paymentOption.getMenu() != null) {
                    if (paymentOption.getMenu().isDisabled()) {
                        selectedPosition = position + 1;
                        if (paymentViewModel != null)
                            paymentViewModel.setSelectedPosition(selectedPosition);
                    } else {
                        selectedPosition = 0;
                        viewHolder.layoutRadioButtonBinding.radioButton.setChecked(selectedPosition == position);
                        if (paymentViewModel != null)
                            paymentViewModel.setSelectedPosition(position);
                    }
                } else {
                    selectedPosition = 0;
                    viewHolder.layoutRadioButtonBinding.radioButton.setChecked(selectedPosition == position);
                    if (paymentViewModel != null)
                        paymentViewModel.setSelectedPosition(position);
                }
            } else viewHolder.layoutRadioButtonBinding.radioButton.setChecked(selectedPosition == position);

            // titleTextColors holds the title's original colors from holder creation, so a row
            // rebound after showing a disabled menu gets its normal look back.
            viewHolder.layoutRadioButtonBinding.cardView.setEnabled(true);
            viewHolder.layoutRadioButtonBinding.radioButton.setEnabled(true);
            viewHolder.layoutRadioButtonBinding.textViewTitle.setTextColor(viewHolder.titleTextColors);

            // Rows with a Menu show only an icon and a title. Rows without one are treated as
            // saved cards and show brand, number, expiry and the primary label. Each branch hides
            // the other set of views, because holders are reused across both kinds.
            if (paymentOption.getMenu() != null) {
                if (paymentOption.getMenu().getImageDrawable() != null) {
                    viewHolder.layoutRadioButtonBinding.imageViewIcon.setVisibility(View.VISIBLE);
                    viewHolder.layoutRadioButtonBinding.imageViewIcon.setImageDrawable(paymentOption.getMenu().getImageDrawable());
                } else {
                    viewHolder.layoutRadioButtonBinding.imageViewIcon.setVisibility(View.GONE);
                }
                viewHolder.layoutRadioButtonBinding.textViewTitle.setText(paymentOption.getMenu().getTitle());

                viewHolder.layoutRadioButtonBinding.textViewTitle.setVisibility(View.VISIBLE);

                viewHolder.layoutRadioButtonBinding.textViewCardNo.setVisibility(View.GONE);
                viewHolder.layoutRadioButtonBinding.textViewPrimaryLabel.setVisibility(View.GONE);
                viewHolder.layoutRadioButtonBinding.textViewExpiryDateLabel.setVisibility(View.GONE);
                viewHolder.layoutRadioButtonBinding.textViewExpiryDate.setVisibility(View.GONE);
                viewHolder.layoutRadioButtonBinding.imageViewBrand.setVisibility(View.GONE);
                // Disabled state is reset above on every bind and applied here only for disabled
                // menus.
                if (paymentOption.getMenu().isDisabled()) {
                    viewHolder.layoutRadioButtonBinding.cardView.setEnabled(false);
                    viewHolder.layoutRadioButtonBinding.radioButton.setEnabled(false);
                    viewHolder.layoutRadioButtonBinding.textViewTitle.setTextColor(Utils.getColor(context, R.color.tint));
                }
            } else {
                viewHolder.layoutRadioButtonBinding.imageViewBrand.setImageResource(Utils.cardResource(paymentOption.getCreditCard().getCardType()));
                viewHolder.layoutRadioButtonBinding.textViewCardNo.setText(paymentOption.getCreditCard().getCardNo());
                // Expiry is shown as the stored month and year joined by a slash.
                viewHolder.layoutRadioButtonBinding.textViewExpiryDate.setText(paymentOption.getCreditCard().getExpiryMonth() + "/" + paymentOption.getCreditCard().getExpiryYear());

                viewHolder.layoutRadioButtonBinding.imageViewIcon.setVisibility(View.GONE);
                viewHolder.layoutRadioButtonBinding.textViewTitle.setVisibility(View.GONE);

                viewHolder.layoutRadioButtonBinding.textViewCardNo.setVisibility(View.VISIBLE);
                viewHolder.layoutRadioButtonBinding.textViewExpiryDateLabel.setVisibility(View.VISIBLE);
                viewHolder.layoutRadioButtonBinding.textViewExpiryDate.setVisibility(View.VISIBLE);
                viewHolder.layoutRadioButtonBinding.imageViewBrand.setVisibility(View.VISIBLE);
                if (paymentOption.getCreditCard().getDefaultCard())
                    viewHolder.layoutRadioButtonBinding.textViewPrimaryLabel.setVisibility(View.VISIBLE);
                else viewHolder.layoutRadioButtonBinding.textViewPrimaryLabel.setVisibility(View.GONE);
            }

            // Selecting by radio replaces the selection and rebinds all rows, so the previously
            // checked radio is cleared by the setChecked above.
            viewHolder.layoutRadioButtonBinding.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (paymentViewModel != null)
                        paymentViewModel.setSelectedPosition(position);
                }
            });

            viewHolder.layoutRadioButtonBinding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // callOnClick runs the radio's listener directly, so a tap anywhere on the
                    // card selects it. A disabled card gets no clicks because the card view itself
                    // is disabled.
                    viewHolder.layoutRadioButtonBinding.radioButton.callOnClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemPaymentOptionBinding layoutRadioButtonBinding;
        private LayoutItemPaymentOptionMiniViewBinding layoutMiniViewBinding;
        private ColorStateList titleTextColors;

        /**
         * Only the binding matching miniView is created, and the other stays null. titleTextColors
         * is captured only for the radio layout, before any bind changes the title color.
         */
        public PaymentOptionViewHolder(@NonNull final View itemView) {
            super(itemView);
            if (miniView)
                layoutMiniViewBinding = LayoutItemPaymentOptionMiniViewBinding.bind(itemView);
            else layoutRadioButtonBinding = LayoutItemPaymentOptionBinding.bind(itemView);
            if (layoutRadioButtonBinding != null)
                titleTextColors = layoutRadioButtonBinding.textViewTitle.getTextColors();
        }
    }
}
