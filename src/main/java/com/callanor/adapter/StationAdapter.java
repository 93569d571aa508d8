/*
 * Binds charging stations into rows whose look is set by the layout id given at construction. That
 * same id decides which views the holder looks up and which fields onBindViewHolder fills, so the
 * two must stay in step. The constructor taking a SiteToStation sets isFromSite and supplies the
 * site's distance and address as fallbacks. The other two keep an empty SiteToStation, and the
 * third also takes the FavouriteViewModel that the favourite layout's remove button reports to.
 * Non-short layouts nest a PortAdapter grid in each row, and tapping any row opens
 * StationInfoActivity with the station id and the isFromSite flag.
 */
package com.callanor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.R;
import com.callanor.StationInfoActivity;
import com.callanor.model.SiteToStation;
import com.callanor.model.Station;
import com.callanor.model.StationShort;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.FavouriteViewModel;

import java.util.ArrayList;

/*
** Station Adapter
* */
public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationViewHolder> {
    private Context context;
    private ArrayList<SiteToStation.Station> list;
    private int layoutId;
    private Boolean isFromSite;
    /**
     * Starts as an empty object so the constructors without a site still give onBindViewHolder
     * something to read distance, unit and address from.
     */
    private SiteToStation siteToStation = new SiteToStation();
    /**
     * Set only by the four-argument constructor. The favourite layout's remove listener calls it,
     * so that layout needs this constructor.
     */
    private FavouriteViewModel favouriteViewModel;

    public StationAdapter(Context context, SiteToStation siteToStation,ArrayList<SiteToStation.Station> list, int layoutId) {
        this.context = context;
        this.siteToStation = siteToStation;
        this.list = list;
        this.layoutId = layoutId;
        isFromSite = true;
    }

    public StationAdapter(Context context, ArrayList<SiteToStation.Station> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        isFromSite = false;
    }

    public StationAdapter(Context context, ArrayList<SiteToStation.Station> list, int layoutId,
                          FavouriteViewModel favouriteViewModel) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        this.favouriteViewModel = favouriteViewModel;
        isFromSite = false;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, final int position) {
        // The row works on a Station built from the list item, and the click listeners below
        // capture this object.
        final SiteToStation.Station station =  new SiteToStation.Station(list.get(position));

        holder.textViewName.setText(Utils.stationDisplayName(station.getReferNo(), station.getName()));

        // Charger icon and type text are set only for the three station layouts, not for the
        // favourite one.
        if (layoutId == R.layout.layout_item_station || layoutId == R.layout.layout_item_station_horizontal
                || layoutId == R.layout.layout_item_station_short_view) {
            holder.imageViewLevel.setImageDrawable(Utils.chargerType(context,station.getChargerType(), station.getCapacity()));
            holder.textViewChargerType.setText(Utils.chargerTypeMiniView(context,station.getChargerType()));
        }

        // The default distance text comes from the site, in km unless its unit equals MI ignoring
        // case. It survives only for layouts outside the three station layouts, and the favourite
        // layout does not use it.
        String strDistance = String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.km_));

        if (siteToStation.getDistanceUnit().equalsIgnoreCase(AppKeyValue.MI)) {
            strDistance = String.format(context.getString(R.string.s_distance), Utils.distance(siteToStation.getDistance()), context.getString(R.string.mi_));
        }

        if (layoutId == R.layout.layout_item_station || layoutId == R.layout.layout_item_station_horizontal
                || layoutId == R.layout.layout_item_station_short_view) {

            // For the three station layouts, the station's own distance and unit replace the site
            // default.
            strDistance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getDistance()), context.getString(R.string.km_));

            if (station.getDistanceUnit().equalsIgnoreCase(AppKeyValue.MI)) {
                strDistance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getDistance()), context.getString(R.string.mi_));
            }
        }

        // The favourite layout has no distance line; rating and distance share one text, as the
        // rating, then " | ", then the distance string.
        if (layoutId == R.layout.layout_item_station_favourite) {
            String distance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getDistance()), context.getString(R.string.km_));
            if (station.getDistanceUnit().equalsIgnoreCase(AppKeyValue.MI)) {
                distance = String.format(context.getString(R.string.s_distance), Utils.distance(station.getDistance()), context.getString(R.string.mi_));
            }
            // The second branch runs only if the formatted distance is empty, and then the rating
            // is shown alone.
            if (distance.length() > 0) {
                holder.textViewRating.setText(Utils.rating(station.getRating()) + " | " + distance);
            } else
                holder.textViewRating.setText(Utils.rating(station.getRating()));
        } else {
            // An empty distance string hides the view rather than leaving blank space.
            if (strDistance.length() > 0) {
                holder.textViewDistance.setText(strDistance);
                holder.textViewDistance.setVisibility(View.VISIBLE);
            } else holder.textViewDistance.setVisibility(View.GONE);
        }

        // The address is hidden first, then shown with the site address, and for the four layouts
        // below it is overwritten by the station address when that is non-empty. So the station
        // address wins and the site address is the fallback.
        holder.textViewAddress.setVisibility(View.GONE);
        if (siteToStation.getAddress().length() > 0) {
            holder.textViewAddress.setText(Utils.fromHtml(siteToStation.getAddress()));
            holder.textViewAddress.setVisibility(View.VISIBLE);
        }

        if (layoutId == R.layout.layout_item_station || layoutId == R.layout.layout_item_station_horizontal
                || layoutId == R.layout.layout_item_station_favourite ||
                layoutId == R.layout.layout_item_station_short_view) {
            if (station.getAddress().length() > 0) {
                holder.textViewAddress.setText(Utils.fromHtml(station.getAddress()));
                holder.textViewAddress.setVisibility(View.VISIBLE);
            }

        }

        if (layoutId == R.layout.layout_item_station_favourite) {
            holder.imageButtonRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only records the bound position on the view model; the row is not removed
                    // here.
                    favouriteViewModel.setSelectedPosition(position);
                }
            });
        }

        // StationShort combines site and station data for the nested PortAdapter; the three
        // layouts also copy charger type and currency onto it.
        final StationShort stationShort = new StationShort(siteToStation, station);

        if (layoutId == R.layout.layout_item_station ||
                layoutId == R.layout.layout_item_station_horizontal ||
                layoutId == R.layout.layout_item_station_favourite) {
            stationShort.setChargerType(station.getChargerType());
            stationShort.setCurrencyCode(station.getCurrencyCode());
            stationShort.setCurrencySymbol(station.getCurrencySymbol());
        }

        if (layoutId == R.layout.layout_item_station_short_view) {
            // Counts ports whose status is available, reserved or removed, ignoring case. For
            // example, three ports with one available, one reserved and one in another status give
            // portCount 2, shown against getPortQuantity() with the available label.
            int portCount = 0;
            for (int i = 0; i < station.getPorts().size(); i++) {
                if (station.getPorts().get(i).getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE)
                        || station.getPorts().get(i).getStatus().equalsIgnoreCase(AppKeyValue.RESERVED)
                        || station.getPorts().get(i).getStatus().equalsIgnoreCase(AppKeyValue.REMOVED))
                    portCount += 1;
            }
            holder.textViewPorts.setText(String.format(context.getString(R.string.d_of_d_s),portCount,
                    station.getPortQuantity(),Utils.portStatus(context,AppKeyValue.AVAILABLE,false)));
            // The count is styled in the available colors whatever its value.
            holder.textViewPorts.setBackground(Utils.getFilteredDrawable(context,R.drawable.white_rectangle,
                    R.color.available_transparent));
            holder.textViewPorts.setTextColor(Utils.getColor(context,R.color.available));
        } else {
            // Other layouts show the ports in a three-column grid, with each port rebuilt as a
            // Station.Port for PortAdapter.
            final ArrayList<Station.Port> ports = new ArrayList<>();
            for (int i = 0; i < station.getPorts().size(); i++) {
                ports.add(new Station.Port(station.getPorts().get(i)));
            }
            holder.recyclerViewPort.setLayoutManager(new GridLayoutManager(context, 3));
            holder.recyclerViewPort.setAdapter(new PortAdapter(context, stationShort, ports));
            holder.recyclerViewPort.hasFixedSize();
            // suppressLayout(true) stops layout and scroll calls on the nested grid, so it sits as
            // a static block inside the row.
            holder.recyclerViewPort.suppressLayout(true);
        }

        // The click target matches the holder: constraintLayout is looked up only for the short
        // view, and cardView only for the rest.
        if (layoutId == R.layout.layout_item_station_short_view) {
            holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners send the station id and isFromSite as extras, and call
                    // avoidDoubleClick on the tapped view first.
                    Utils.avoidDoubleClick(v);
                    context.startActivity(new Intent(context,
                            StationInfoActivity.class).putExtra("isFromSite", isFromSite)
                            .putExtra("stationId", station.getStationId()));
                }
            });
        } else {
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.avoidDoubleClick(v);
                    context.startActivity(new Intent(context,
                            StationInfoActivity.class).putExtra("isFromSite", isFromSite)
                            .putExtra("stationId", station.getStationId()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the item at an existing position (List.set throws for an index outside the list)
     * and rebinds only that row.
     */
    public void replace(SiteToStation.Station item, int position) {
        this.list.set(position, item);
        notifyItemChanged(position);
    }

    public class StationViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewName, textViewChargerType, textViewDistance,
                textViewAddress, textViewRating, textViewPorts;
        private RecyclerView recyclerViewPort;
        private CardView cardView;
        private ConstraintLayout constraintLayout;
        private ImageView imageViewLevel;
        private ImageButton imageButtonRemove;

        /**
         * Views are looked up per layout id. textViewRating and imageButtonRemove are found only
         * for the favourite layout, textViewPorts and constraintLayout only for the short view,
         * and recyclerViewPort and cardView otherwise. Fields not looked up stay null, so bind
         * code must check layoutId before touching them.
         */
        public StationViewHolder(View itemView) {
            super(itemView);

            if (layoutId == R.layout.layout_item_station_short_view)
                constraintLayout = itemView.findViewById(R.id.constraintLayout);
            else cardView = itemView.findViewById(R.id.cardView);

            textViewName = itemView.findViewById(R.id.textViewName);
            if (layoutId == R.layout.layout_item_station_favourite) {
                textViewRating = itemView.findViewById(R.id.textViewRating);
                imageButtonRemove = itemView.findViewById(R.id.imageButtonRemove);
            }
            textViewDistance = itemView.findViewById(R.id.textViewDistance);
            textViewChargerType = itemView.findViewById(R.id.textViewChargerType);
            imageViewLevel = itemView.findViewById(R.id.imageViewLevel);
            textViewAddress = itemView.findViewById(R.id.textViewAddress);
            if (layoutId == R.layout.layout_item_station_short_view)
                textViewPorts = itemView.findViewById(R.id.textViewPorts);
            else recyclerViewPort = itemView.findViewById(R.id.recyclerViewPort);
        }
    }
}
