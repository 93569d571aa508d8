/*
 * Lists strings that match typed text and reports the tapped one through a listener. The full
 * source list is kept apart from the shown list. Rows come only from the filtered copy, which
 * starts empty, so nothing appears until the filter has published a result. getFilter() rebuilds
 * the shown rows from the source, and setData swaps the source.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutTextviewBinding;
import com.callanor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AutoFillAdapter extends RecyclerView.Adapter<AutoFillAdapter.FilterViewHolder> implements Filterable {

    private Context context;
    private FilterAdapterListener listener;
    private ArrayList<String> list = new ArrayList<>();
    private List<String> listFiltered = new ArrayList<>();

    public AutoFillAdapter(Context context, ArrayList<String> list, FilterAdapterListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FilterViewHolder filterViewHolder = new FilterViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_textview, parent, false));
        // The click listener is attached once per holder and reads the holder's current position
        // at tap time, so it stays right after the holder is rebound; a bad index is swallowed.
        filterViewHolder.layoutBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                try {
                    listener.onFilterSelected(listFiltered.get(filterViewHolder.getBindingAdapterPosition()));
                } catch (Exception e){}
            }
        });
        return filterViewHolder;
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder filterViewHolder, int position) {
        try {
            filterViewHolder.layoutBinding.textView.setText(listFiltered.get(filterViewHolder.getBindingAdapterPosition()));
        } catch (Exception e){}
    }

    /**
     * Only the source list changes; the shown rows stay as they are until the filter runs again.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Starts from the rows now shown, so if anything below throws, the result is the
                // previous list unchanged.
                List<String> filtered = listFiltered;
                try {
                    String charString = charSequence.toString();
                    // An empty query shows the whole source list. Otherwise only rows whose
                    // lower-cased text contains the lower-cased query are kept, e.g. the query
                    // "ber" keeps "Amber" and "Berry" but not "Bear".
                    if (charString.isEmpty()) {
                        filtered = list;
                    } else {
                        List<String> filteredList = new ArrayList<>();
                        for (String row : list) {
                            if (row.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        filtered = filteredList;
                    }
                } catch (Exception e) {}
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // Runs after performFiltering, on the UI thread, and replaces the shown list
                    // before redrawing all rows.
                    listFiltered = (ArrayList<String>) filterResults.values;
                    notifyDataSetChanged();
                } catch (Exception e){}
            }
        };
    }

    public interface FilterAdapterListener {
        /**
         * Receives the text of the tapped row.
         */
        void onFilterSelected(String position);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private LayoutTextviewBinding layoutBinding;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutTextviewBinding.bind(itemView);
        }

    }

}
