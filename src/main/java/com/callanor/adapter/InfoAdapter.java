/*
 * Shows a numbered list of info items whose title and description are rendered from HTML. The
 * description view gets link handling so links in it can be tapped, and it is hidden when the
 * description is empty. The adapter keeps the caller's list reference.
 */
package com.callanor.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemInfoBinding;
import com.callanor.model.Info;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {
    private Context context;

    private ArrayList<Info> infoList = new ArrayList<>();

    public InfoAdapter(Context context, ArrayList<Info> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    public InfoAdapter.InfoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new InfoAdapter.InfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final InfoViewHolder holder, final int position) {
        final Info info = infoList.get(position);

        // Numbering is 1-based from the position, e.g. position 0 with title "Setup" shows "1.
        // Setup".
        holder.layoutBinding.textViewTitle.setText((position+1) + ". " + Utils.fromHtml(info.getTitle()));

        // LinkMovementMethod makes links in the rendered HTML respond to taps instead of staying
        // plain text.
        holder.layoutBinding.textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The description must not be null. An empty one hides the view, and the other branch
        // makes it visible again because the holder may be recycled from a hidden row.
        if (info.getDescription().length() == 0) {
            holder.layoutBinding.textViewDescription.setVisibility(View.GONE);
        } else {
            holder.layoutBinding.textViewDescription.setVisibility(View.VISIBLE);
            holder.layoutBinding.textViewDescription.setText(Utils.fromHtml(info.getDescription()));
        }
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }


    /**
     * Info View Holder Class
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemInfoBinding layoutBinding;

        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemInfoBinding.bind(itemView);
        }
    }


}
