/*
 * Shows a transaction history as rows whose icon, colour, heading and signed amount depend on
 * status and transaction type. onBindViewHolder wraps the entry at the position in a new
 * TransactionHistory built from it, then picks one of four cases: successful credit in green,
 * successful debit in orange with a line naming wallet or card, and failed credit or failed debit
 * in red with an exclamation icon. The description and a date passed through Utils.localDateTime
 * are set in every case. The caller's list is held by reference and its size is the item count.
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
import com.callanor.databinding.LayoutItemTransactionHistoryBinding;
import com.callanor.model.TransactionHistory;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHistoryViewHolder> {

    private Context context;
    private ArrayList<TransactionHistory> list = new ArrayList<>();

    public TransactionHistoryAdapter(Context context, ArrayList<TransactionHistory> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TransactionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_transaction_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TransactionHistory transactionHistory = new TransactionHistory(list.get(position));
        // Hidden first because rows are recycled; only the successful debit branch makes it
        // visible again, so other rows never keep a payment line from an earlier binding.
        holder.layoutBinding.textViewPaymentMethod.setVisibility(View.GONE);

        // Any status other than SUCCESS, compared ignoring case, falls into the failure branch.
        if (transactionHistory.getStatus().equalsIgnoreCase(AppKeyValue.SUCCESS)) {
            // Any type other than CREDIT, compared ignoring case, is shown as a debit.
            if (transactionHistory.getTransactionType().equalsIgnoreCase(AppKeyValue.CREDIT)) {
                holder.layoutBinding.imageViewIcon.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, R.color.green));
                holder.layoutBinding.imageViewIcon.setImageResource(R.drawable.ic_credit);
                holder.layoutBinding.textViewTransactionType.setText(context.getString(R.string.credited));
                // The sign is prepended outside Utils.fromHtml; the currency symbol and the amount
                // from Utils.currencyFormat go through it together, and the result is joined into
                // the text by string concatenation.
                holder.layoutBinding.textViewAmount.setText("+" + Utils.fromHtml(transactionHistory.getCurrencySymbol() + Utils.currencyFormat(transactionHistory.getAmountCredit())));
                holder.layoutBinding.textViewAmount.setTextColor(Utils.getColor(context, R.color.green));
            } else {
                holder.layoutBinding.imageViewIcon.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, R.color.orange));
                holder.layoutBinding.imageViewIcon.setImageResource(R.drawable.ic_debit);
                holder.layoutBinding.textViewTransactionType.setText(context.getString(R.string.debited));
                holder.layoutBinding.textViewAmount.setText("-" + Utils.fromHtml(transactionHistory.getCurrencySymbol() + Utils.currencyFormat(transactionHistory.getAmountDebit())));
                holder.layoutBinding.textViewAmount.setTextColor(Utils.getColor(context, R.color.orange));
                holder.layoutBinding.textViewPaymentMethod.setVisibility(View.VISIBLE);

                // WALLET and REWARD modes both read as paid from the wallet; every other mode is
                // shown as a card payment.
                if (transactionHistory.getPaymentMode().equalsIgnoreCase(AppKeyValue.WALLET)
                        || transactionHistory.getPaymentMode().equalsIgnoreCase(AppKeyValue.REWARD)) {
                    holder.layoutBinding.textViewPaymentMethod.setText(context.getString(R.string.debited_from_wallet));
                } else {
                    holder.layoutBinding.textViewPaymentMethod.setText(context.getString(R.string.debited_from_card));
                }
            }
        } else {
            holder.layoutBinding.imageViewIcon.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, R.color.red));
            holder.layoutBinding.imageViewIcon.setImageResource(R.drawable.ic_exclamation);

            // Failed rows use the same amount field and sign as successful ones of the same type;
            // only the heading and the red colour differ.
            if (transactionHistory.getTransactionType().equalsIgnoreCase(AppKeyValue.CREDIT)) {
                holder.layoutBinding.textViewTransactionType.setText(context.getString(R.string.failed_to_credit));
                holder.layoutBinding.textViewAmount.setText("+" + Utils.fromHtml(transactionHistory.getCurrencySymbol() + Utils.currencyFormat(transactionHistory.getAmountCredit())));
            } else {
                holder.layoutBinding.textViewTransactionType.setText(context.getString(R.string.failed_to_debit));
                holder.layoutBinding.textViewAmount.setText("-" + Utils.fromHtml(transactionHistory.getCurrencySymbol() + Utils.currencyFormat(transactionHistory.getAmountDebit())));
            }
            holder.layoutBinding.textViewAmount.setTextColor(Utils.getColor(context, R.color.red));
        }

        // Set after the branches so every row gets its description and time whatever its status.
        holder.layoutBinding.textViewDescription.setText(transactionHistory.getComment());
        holder.layoutBinding.textViewDateTime.setText(Utils.localDateTime(transactionHistory.getDate()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        private LayoutItemTransactionHistoryBinding layoutBinding;

        public TransactionHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemTransactionHistoryBinding.bind(itemView);
        }
    }
}
