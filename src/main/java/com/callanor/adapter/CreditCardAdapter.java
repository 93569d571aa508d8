/*
 * Lists saved credit cards. Each row shows the brand icon, card number, expiry, a default badge
 * and an auto-reload marker. The row's "more" button opens a bottom-sheet menu in the dialog
 * passed in. The menu's choices depend on the card's default and auto-reload flags. Each menu
 * entry is a Menu handed to a MenuAdapter together with the shared CommonViewModel. replace()
 * swaps one card and redraws only that row.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutBottomSheetMenuBinding;
import com.callanor.databinding.LayoutItemCreditCardBinding;
import com.callanor.model.CreditCard;
import com.callanor.model.Menu;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.CreditCardViewHolder> {

    private CommonViewModel commonViewModel;

    private Context context;
    private ArrayList<CreditCard> list = new ArrayList<>();
    /**
     * One dialog is shared by every row; each menu() call replaces its content before showing it.
     */
    private BottomSheetDialog bottomSheetDialog;

    public CreditCardAdapter(Context context, ArrayList<CreditCard> list, BottomSheetDialog bottomSheetDialog, CommonViewModel commonViewModel) {
        this.context = context;
        this.list = list;
        this.bottomSheetDialog = bottomSheetDialog;
        this.commonViewModel = commonViewModel;
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditCardViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, final int position) {
        final CreditCard creditCard = list.get(position);

        holder.layoutBinding.imageViewBrand.setImageResource(Utils.cardResource(creditCard.getCardType()));

        holder.layoutBinding.textViewCardNo.setText(creditCard.getCardNo());

        // Month and year are joined with "/" as the getters return them; no padding or
        // reformatting happens here.
        holder.layoutBinding.textViewExpiryDate.setText(creditCard.getExpiryMonth() + "/" + creditCard.getExpiryYear());

        // Hidden first because holders are recycled; without the reset, a badge from an earlier
        // default card would stay on a non-default one.
        holder.layoutBinding.textViewDefault.setVisibility(View.GONE);
        if (creditCard.getDefaultCard()) {
            holder.layoutBinding.textViewDefault.setVisibility(View.VISIBLE);
        }

        // Reset for the same recycling reason as the default badge above.
        holder.layoutBinding.constraintLayoutAutoReload.setVisibility(View.GONE);
        if (creditCard.getAutoReload().getFlag()) {
            holder.layoutBinding.constraintLayoutAutoReload.setVisibility(View.VISIBLE);
        }

        holder.layoutBinding.imageButtonMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Avoid double click
                Utils.avoidDoubleClick(view);

                // Passes the position and the flags read at bind time, so the menu matches the
                // card as last bound.
                menu(context, position, creditCard.getDefaultCard(), creditCard.getAutoReload().getFlag());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position must lie in 0..size-1, or ArrayList.set throws IndexOutOfBoundsException; only
     * that row is re-bound.
     */
    public void replace(CreditCard creditCard, int position) {
        list.set(position, creditCard);
        notifyItemChanged(position);
    }

    /**
     * Builds the menu entries for one card, puts them in a one-column list and shows that list in
     * the shared bottom sheet.
     */
    private void menu(Context context, int position, boolean defaultCard, boolean autoReload) {
        LayoutBottomSheetMenuBinding bottomSheetMenuBinding = LayoutBottomSheetMenuBinding.inflate(LayoutInflater.from(context), null, false);

        ArrayList<Menu> menuList = new ArrayList<>();

        // Example: a default card with auto reload on gets "disable auto reload" and "cancel". A
        // non-default card with auto reload off gets "set as default", "enable auto reload",
        // "delete" and "cancel".
        if (!defaultCard) {
            // Every entry carries the context's class and the row position, so whoever handles the
            // choice can tell which card it applies to.
            menuList.add(new Menu(context.getString(R.string.set_as_default_card), context.getClass(), position));
        }

        if (autoReload) {
            menuList.add(new Menu(context.getString(R.string.disable_auto_reload), context.getClass(), position));
        }
        else {
            menuList.add(new Menu(context.getString(R.string.enable_auto_reload), context.getClass(), position));
            // Delete is offered only while auto reload is off.
            menuList.add(new Menu(context.getString(R.string.delete), context.getClass(), position));
        }

        // Cancel is always added, and always last.
        menuList.add(new Menu(context.getString(R.string.cancel), context.getClass(), position));


        // A GridLayoutManager with one column lays the entries out as a single vertical list.
        bottomSheetMenuBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        MenuAdapter menuAdapter = new MenuAdapter(
                context,
                menuList,
                R.layout.layout_menu_item_4,
                commonViewModel
        );
        bottomSheetMenuBinding.recyclerView.setAdapter(menuAdapter);
        bottomSheetMenuBinding.recyclerView.hasFixedSize();

        // Setting the content again on every call replaces whatever menu the dialog showed for a
        // previous card.
        bottomSheetDialog.setContentView(bottomSheetMenuBinding.getRoot());
        bottomSheetDialog.show();
    }


    public class CreditCardViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemCreditCardBinding layoutBinding;

        public CreditCardViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemCreditCardBinding.bind(itemView);

        }


    }
}
