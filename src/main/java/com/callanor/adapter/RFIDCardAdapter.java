/*
 * Lists the user's RFID cards, each with an image, a type label, its hex id and, for some
 * statuses, an action link. Tapping the link opens a confirmation dialog, and confirming asks
 * RFIDViewModel to activate the card or report it lost. replace lets the caller redraw one card
 * after its status changes. A card is called RFID, FOB or external by its type only when its org
 * id matches AppConfig.ORG_ID; a card from any other org is always shown as external.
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
import com.callanor.databinding.LayoutItemRfidCardBinding;
import com.callanor.model.RFID;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;

import java.util.ArrayList;

public class RFIDCardAdapter extends RecyclerView.Adapter<RFIDCardAdapter.RFIDCardViewHolder> {
    private ArrayList<RFID.RFIDCard> list = new ArrayList<>();
    private Context context;
    private RFIDViewModel rfidViewModel;
    private CommonViewModel commonViewModel;

    public RFIDCardAdapter(Context context, ArrayList<RFID.RFIDCard> list, CommonViewModel commonViewModel, RFIDViewModel rfidViewModel) {
        this.context = context;
        this.list = list;
        this.commonViewModel = commonViewModel;
        this.rfidViewModel = rfidViewModel;
    }

    @NonNull
    @Override
    public RFIDCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RFIDCardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_rfid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RFIDCardViewHolder holder, int position) {
        RFID.RFIDCard rfidCard = list.get(position);
        // When AppConfig.ORG_ID is 1, a card with any positive org id is rewritten to 1 in the
        // list itself. For example, a card from org 7 then shows its RFID or FOB type. A card with
        // org id 0 or below keeps its value and shows as external.
        if (rfidCard.getOrgId() > 0 && AppConfig.ORG_ID == 1) {
            rfidCard.setOrgId(AppConfig.ORG_ID);
        }
        if (rfidCard.getOrgId() == AppConfig.ORG_ID) {
            if (rfidCard.getCardType().equalsIgnoreCase("RFID")) {
                holder.layoutBinding.imageView.setImageResource(R.drawable.img_rfid_card);
                holder.layoutBinding.textViewCardType.setText(context.getString(R.string.rfid_card));
            } else {
                if (rfidCard.getCardType().equalsIgnoreCase("FOB")) {
                    holder.layoutBinding.imageView.setImageResource(R.drawable.img_fob_card);
                    holder.layoutBinding.textViewCardType.setText(context.getString(R.string.fob_card));
                } else {
                    holder.layoutBinding.imageView.setImageResource(R.drawable.img_other_card);
                    holder.layoutBinding.textViewCardType.setText(context.getString(R.string.external_card));
                }
            }
        } else {
            holder.layoutBinding.imageView.setImageResource(R.drawable.img_other_card);
            holder.layoutBinding.textViewCardType.setText(context.getString(R.string.external_card));
        }

        holder.layoutBinding.textViewRFIDHex.setText(rfidCard.getRfidHex());
        // The link is made visible on every bind because a reused holder may still be GONE from a
        // card it showed earlier.
        holder.layoutBinding.textAction.setVisibility(View.VISIBLE);
        // An activated card offers "report lost" and a not-activated card offers "activate". Any
        // other status hides the link.
        if (rfidCard.getStatus().equalsIgnoreCase(AppKeyValue.ACTIVATED)) {
            holder.layoutBinding.textAction.setText(context.getString(R.string.report_lost_card));
            holder.layoutBinding.textAction.setTextColor(Utils.getColor(context, R.color.secondary));
        } else if (rfidCard.getStatus().equalsIgnoreCase(AppKeyValue.NOT_ACTIVATED)) {
            holder.layoutBinding.textAction.setText(context.getString(R.string.activate_card));
            holder.layoutBinding.textAction.setTextColor(Utils.getColor(context, R.color.secondary));
        } else {
            holder.layoutBinding.textAction.setVisibility(View.GONE);
        }

        holder.layoutBinding.textAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // The card name is worked out again with the same rules as the label, so the
                // dialog names the card as it appears in the row.
                String cardName = context.getString(R.string.rfid_card);
                if (rfidCard.getOrgId() == AppConfig.ORG_ID) {
                    if (rfidCard.getCardType().equalsIgnoreCase("RFID")) {
                        cardName = context.getString(R.string.rfid_card);
                    } else if (rfidCard.getCardType().equalsIgnoreCase("FOB")) {
                        cardName = context.getString(R.string.fob_card);
                    } else {
                        cardName = context.getString(R.string.external_card);
                    }
                } else {
                    cardName = context.getString(R.string.external_card);
                }
                // The status picks the direction. isActivate is true only for a not-activated
                // card. Any other status does nothing, and its link is hidden anyway.
                if (rfidCard.getStatus().equalsIgnoreCase(AppKeyValue.NOT_ACTIVATED)) {
                    confirmUpdate(view, position, rfidCard, cardName, true);
                } else if (rfidCard.getStatus().equalsIgnoreCase(AppKeyValue.ACTIVATED)) {
                    confirmUpdate(view, position, rfidCard, cardName, false);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void replace(RFID.RFIDCard rfidCard, int position) {
        list.set(position, rfidCard);
        notifyItemChanged(position);
    }

    public class RFIDCardViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemRfidCardBinding layoutBinding;

        public RFIDCardViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemRfidCardBinding.bind(itemView);
        }
    }

    /**
     * cardType holds the display name that was worked out on tap, not the raw card type. The
     * message defaults to the report-lost text and is replaced when activating. Exceptions are
     * caught, and then no dialog appears.
     */
    private void confirmUpdate(View view, int position, RFID.RFIDCard rfidCard, String cardType, boolean isActivate) {
        String message = String.format(context.getString(R.string.do_you_want_to_report_lost_s), cardType);
        if (isActivate) {
            message = String.format(context.getString(R.string.do_you_want_to_activate_s), cardType);
        }
        try {
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            // Only the positive button gets a listener here; cancelling leaves the card as it was.
            LayoutAlertYesNoBinding dialogBinding = Alert.layoutBinding(dialog, message, context.getString(R.string.confirm), context.getString(R.string.cancel));
            dialogBinding.imageView.setImageResource(R.drawable.img_warning);
            dialogBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    // The dialog is closed before the update starts. The view model is given the
                    // card, its display name, the direction and both view models.
                    dialog.cancel();
                    rfidViewModel.updateCardStatus(context, rfidCard, cardType, isActivate, commonViewModel, rfidViewModel);
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }
}
