/*
 * Fills one row per day with a site's opening hours. Each row shows the day name and that day's
 * opening-to-closing ranges joined into HTML, or the "closed" string when the day has no ranges.
 * The row whose day number equals Utils.dayOfWeek() is drawn in accent colors to mark today. The
 * adapter only reads the list it is given.
 */
package com.callanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.databinding.LayoutItemSiteTimingBinding;
import com.callanor.model.SiteToStation;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class SiteTimingAdapter extends RecyclerView.Adapter<SiteTimingAdapter.SiteTimingAdapterViewHolder> {
    private Context context;
    private ArrayList<SiteToStation.SiteTiming> list;

    public SiteTimingAdapter(Context context, ArrayList<SiteToStation.SiteTiming> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SiteTimingAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_site_timing, parent, false);
        return new SiteTimingAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SiteTimingAdapterViewHolder holder, final int position) {
        SiteToStation.SiteTiming siteTiming = list.get(position);
        try {
            // The day position is reduced by one for the name lookup, while the highlight test
            // below compares the unshifted value with Utils.dayOfWeek().
            holder.layoutBinding.textViewDay.setText(Utils.dayOfWeek(context, siteTiming.getDayPosition() - 1));
            String strTiming = "";
            for (int i = 0; i < siteTiming.getTimings().size(); i++) {
                // A separator goes in only after a range has been written, so the text never
                // starts with one.
                if (strTiming.length() > 0) {
                    // Ranges are joined two per line: with three ranges A, B, C the text is
                    // "A,&nbsp;B<br>C".
                    if ((i + 1) % 2 != 0) strTiming += "<br>";
                    else strTiming += ",&nbsp;";
                }
                strTiming += siteTiming.getTimings().get(i).getOpeningTime()
                        + " - " + siteTiming.getTimings().get(i).getClosingTime();
            }
            // An empty timings list leaves the string empty, and that is shown as the closed
            // label.
            if (strTiming.length() == 0) strTiming = context.getString(R.string.closed);
            // Parsed as HTML so the <br> and &nbsp; separators render as a line break and a
            // non-breaking space.
            holder.layoutBinding.textViewTiming.setText(Utils.fromHtml(strTiming));

            if (Utils.dayOfWeek() == siteTiming.getDayPosition()) {
                holder.layoutBinding.textViewDay.setTextColor(Utils.getColor(context, R.color.button_accent_text));
                holder.layoutBinding.textViewDay.setBackgroundTintList(Utils.colorStateList(context, R.color.button_accent_background));
                holder.layoutBinding.textViewTiming.setTextColor(Utils.getColor(context, R.color.button_accent_background));
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SiteTimingAdapterViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemSiteTimingBinding layoutBinding;

        public SiteTimingAdapterViewHolder(View itemView) {
            super(itemView);
            layoutBinding = LayoutItemSiteTimingBinding.bind(itemView);
        }
    }
}
