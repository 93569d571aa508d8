/*
 * Lists saved search queries, each row with a delete icon and a tappable body. Delete asks
 * CommonViewModel to remove the entry by its id. Tapping the body passes the query to
 * SearchViewModel's stationIdFromReferNo when the entry is marked direct, and otherwise opens
 * SearchResultActivity with the query as the "query" extra.
 */
package com.callanor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.SearchResultActivity;
import com.callanor.databinding.LayoutItemSearchHistoryBinding;
import com.callanor.model.StationHistory;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

/*
**Station history adapter
*/

public class StationHistoryAdapter extends RecyclerView.Adapter<StationHistoryAdapter.STationHistoryViewHolder> {
    private Context context;
    private List<StationHistory> stationHistoryList = new ArrayList<>();
    private SearchViewModel searchViewModel;
    private CommonViewModel commonViewModel;

    public StationHistoryAdapter(Context context, List<StationHistory> stationHistoryList,
                                 SearchViewModel searchViewModel, CommonViewModel commonViewModel) {
        this.context = context;
        this.stationHistoryList = stationHistoryList;
        this.searchViewModel = searchViewModel;
        this.commonViewModel = commonViewModel;
    }

    @Override
    public STationHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_search_history, parent, false);
        return new STationHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(STationHistoryViewHolder holder, final int position) {
        // The listeners capture this entry rather than the position, so each tap acts on the entry
        // the row was bound to; the query text itself is parsed as HTML for display.
        final StationHistory stationHistory = stationHistoryList.get(position);
        holder.layoutBinding.textView.setText(Utils.fromHtml(stationHistory.getSearchQuery()));
        holder.layoutBinding.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Removal is keyed by the entry's id taken from the captured object, not by the
                // row position.
                commonViewModel.removeFromStationHistory(context, stationHistory.getId(), commonViewModel);
            }
        });
        holder.layoutBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    // Direct entries pass the query to stationIdFromReferNo instead of starting a
                    // text search.
                    if (stationHistory.getDirect()) {
                        searchViewModel.stationIdFromReferNo(context,stationHistory.getSearchQuery(),true,true,
                                commonViewModel);
                    } else {
                        // Other entries run the search again by opening SearchResultActivity with
                        // the saved query.
                        context.startActivity(new Intent(context, SearchResultActivity.class)
                                .putExtra("query", stationHistory.getSearchQuery()));
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stationHistoryList.size();
    }

    public class STationHistoryViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemSearchHistoryBinding layoutBinding;

        public STationHistoryViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per inflated row and reused for every bind.
            layoutBinding = LayoutItemSearchHistoryBinding.bind(itemView);
        }
    }
}
