/*
 * Shows a list of addresses as radio rows, with the chosen row kept in the RFID view model rather
 * than in the adapter. A tap on a row stores its position there and redraws every row so only that
 * one looks checked. Edit and delete taps also report positions to the view model. Deletion goes
 * through a yes/no dialog and takes one of two paths, depending on the address id.
 */
package com.callanor.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutItemAddressBinding;
import com.callanor.model.AddressInfo;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;

import java.util.ArrayList;

public class AddressRadioAdapter extends RecyclerView.Adapter<AddressRadioAdapter.AddressViewHolder> {

    private Context context;
    private CommonViewModel commonViewModel;
    private RFIDViewModel rfidViewModel;
    private ArrayList<AddressInfo> list = new ArrayList<>();

    public AddressRadioAdapter(Context context, CommonViewModel commonViewModel, RFIDViewModel rfidViewModel, ArrayList<AddressInfo> list) {
        this.context = context;
        this.commonViewModel = commonViewModel;
        this.rfidViewModel = rfidViewModel;
        this.list = list;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressViewHolder viewHolder = new AddressViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_item_address, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder viewHolder, int position) {
        final AddressInfo address = list.get(position);
        viewHolder.layoutBinding.radioButton.setText(Utils.fromHtml(address.getAddress()));

        // The stored position is unboxed, so the view model must hold a value. -1 means nothing is
        // chosen; any other value checks only the row at that index, e.g. a value of 2 checks the
        // third row.
        if ((int)this.rfidViewModel.getSelectedAddressPosition().getValue() == -1) {
            viewHolder.layoutBinding.radioButton.setChecked(false);
        } else {
            viewHolder.layoutBinding.radioButton.setChecked(((int)this.rfidViewModel.getSelectedAddressPosition().getValue() == position) ? true : false);
        }

        viewHolder.layoutBinding.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one seen at bind time, and the full redraw resets every
                // row's checked state from the new value.
                rfidViewModel.setSelectedAddressPosition(position);
                notifyDataSetChanged();
            }
        });

        viewHolder.layoutBinding.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Only records the index in the view model; nothing else happens in this adapter.
                rfidViewModel.setAddressPosition(position);
            }
        });

        viewHolder.layoutBinding.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                confrimDelete(address, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemAddressBinding layoutBinding;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemAddressBinding.bind(itemView);
        }

    }

    /**
     * If anything fails while building or showing the confirm dialog, the exception is swallowed
     * and no dialog appears.
     */
    private void confrimDelete(AddressInfo address, int position) {

        try {

            final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            final LayoutAlertYesNoBinding layoutBinding = Alert.layoutBinding(dialog, context.getString(R.string.do_you_want_to_remove_shipping_address), context.getString(R.string.remove), context.getString(R.string.cancel));
            layoutBinding.imageView.setImageResource(R.drawable.img_warning);
            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    // With an id above zero, the view model's deleteShippingAddress runs with that
                    // id and position. With zero or less, no request is made here: success is
                    // shown right away and only the position is passed on through
                    // setDeletedAddressPosition.
                    if (address.getAddressId() > 0) {
                        rfidViewModel.deleteShippingAddress(context, address.getAddressId(), position, commonViewModel, rfidViewModel);
                    } else {
                        Alert.alertCustomDone(context, AppKeyValue.SUCCESS, context.getString(R.string.shipping_address_removed_successfully));
                        rfidViewModel.setDeletedAddressPosition(position);
                    }

                }
            });

            dialog.show();

        } catch (Exception e) {}

    }

}
