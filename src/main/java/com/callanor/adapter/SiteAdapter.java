/*
 * Renders each charging site as a card with its name, total port count, distance in the site's
 * unit, address and one summary status badge. The badge comes from scanning every port of every
 * station at the site and then picking one status by priority: available, then charging, then
 * blocked, and otherwise unavailable. Tapping the card opens site details and passes the site id,
 * the adapter's LatLng and a default Filter, the last two serialised to JSON with Gson. replace
 * updates one entry in the caller's list and rebinds only that row.
 */
package com.callanor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.SiteInfoActivity;
import com.callanor.databinding.LayoutItemSiteBinding;
import com.callanor.model.Filter;
import com.callanor.model.SiteToStation;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.MapViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteViewHolder> {

    private ArrayList<SiteToStation> list = new ArrayList<>();
    private Context context;
    /**
     * Set once at construction and sent with every tap, so all rows pass the same location.
     */
    private LatLng latLng;
    private MapViewModel mapViewModel;

    public SiteAdapter(Context context, MapViewModel mapViewModel, ArrayList<SiteToStation> list, LatLng latLng) {
        this.context = context;
        this.mapViewModel = mapViewModel;
        this.list = list;
        this.latLng = latLng;
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_site, parent, false);
        return new SiteViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder viewHolder, int position) {
        final SiteToStation site = new SiteToStation(list.get(position));
        // Count all ports and flag which status groups occur at the site
        int totalPort = 0, available = 0, charging = 0, blocked = 0;
        // available, charging and blocked act as flags set to 1, not counts; only totalPort is a
        // real count.
        for (int i = 0; i < site.getStations().size(); i++) {
            if (site.getStations().get(i).getPorts().size() > 0) {
                totalPort += site.getStations().get(i).getPorts().size();
                for (int j = 0; j < site.getStations().get(i).getPorts().size(); j++) {
                    // Status matching ignores case, and the available group also covers reserved
                    // and removed. For example, ports that are charging, blocked and reserved set
                    // all three flags, and the badge then shows available. A status outside these
                    // groups sets no flag.
                    if (site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) || site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.RESERVED) || site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.REMOVED)) {
                        available = 1;
                    } else if (site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.CHARGING) || site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.PLANNED)) {
                        charging = 1;
                    } else if (site.getStations().get(i).getPorts().get(j).getStatus().equalsIgnoreCase(AppKeyValue.BLOCKED)) {
                        blocked = 1;
                    }
                }
            }
        }
        viewHolder.layoutBinding.textViewSiteName.setText(Utils.fromHtml(site.getName()));
        // The singular string is used only for exactly one port; zero and larger totals use the
        // plural form.
        if (totalPort == 1) {
            viewHolder.layoutBinding.textViewPortCount.setText(String.format(context.getString(R.string.d_port), totalPort));
        } else {
            viewHolder.layoutBinding.textViewPortCount.setText(String.format(context.getString(R.string.d_ports), totalPort));
        }
        // Any unit other than MI, with case ignored, is shown as kilometres.
        if (site.getDistanceUnit().equalsIgnoreCase(AppKeyValue.MI)) {
            viewHolder.layoutBinding.textViewDistance.setText(Utils.distance(site.getDistance()) + " " + context.getString(R.string.mi_));
        } else {
            viewHolder.layoutBinding.textViewDistance.setText(Utils.distance(site.getDistance()) + " " + context.getString(R.string.km_));
        }
        viewHolder.layoutBinding.textViewSiteAddress.setText(Utils.fromHtml(site.getAddress()));
        // Hide the address view when it is empty and restore it otherwise, because a recycled
        // holder may still be hidden from an earlier row.
        if (site.getAddress().length() == 0) {
            viewHolder.layoutBinding.textViewSiteAddress.setVisibility(View.GONE);
        } else {
            viewHolder.layoutBinding.textViewSiteAddress.setVisibility(View.VISIBLE);
        }
        // The order of these checks sets the priority, so a single available port outranks any
        // number of charging or blocked ports.
        if (available != 0) {
            viewHolder.layoutBinding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.AVAILABLE, false));
            viewHolder.layoutBinding.textViewPortStatus.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, Utils.portColor(context, AppKeyValue.AVAILABLE)));
        } else if (charging != 0) {
            viewHolder.layoutBinding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.CHARGING, false));
            viewHolder.layoutBinding.textViewPortStatus.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, Utils.portColor(context, AppKeyValue.CHARGING)));
        } else if (blocked != 0) {
            viewHolder.layoutBinding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.BLOCKED, false));
            viewHolder.layoutBinding.textViewPortStatus.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, Utils.portColor(context, AppKeyValue.BLOCKED)));
        } else {
            viewHolder.layoutBinding.textViewPortStatus.setText(Utils.portStatus(context, AppKeyValue.UNAVAILABLE, false));
            viewHolder.layoutBinding.textViewPortStatus.setBackground(Utils.getFilteredDrawable(context, R.drawable.white_circle, Utils.portColor(context, AppKeyValue.UNAVAILABLE)));
        }

        viewHolder.layoutBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // A new Filter is serialised on each tap, so the detail screen receives Filter's
                // default values.
                context.startActivity(new Intent(context, SiteInfoActivity.class)
                        .putExtra("siteId", site.getId())
                        .putExtra("latLng", new Gson().toJson(latLng))
                        .putExtra("filter", new Gson().toJson(new Filter())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Position must be within 0 to size-1, because ArrayList.set throws IndexOutOfBoundsException
     * otherwise; the change is written into the list the caller passed in.
     */
    public void replace(SiteToStation site, int position) {
        list.set(position, site);
        notifyItemChanged(position);
    }

    public class SiteViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemSiteBinding layoutBinding;

        public SiteViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutBinding = LayoutItemSiteBinding.bind(itemView);
        }
    }

}
