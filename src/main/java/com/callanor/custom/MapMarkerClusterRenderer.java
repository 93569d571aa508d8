/*
 * Renders map markers for charging sites with the maps-utils clustering library. Groups of more
 * than one site become a pie chart of port statuses with the total port count, while single sites
 * become a pin tinted by status, carrying a network logo and an available-over-total count. Both
 * paths inflate a layout, place it in frameLayout inside the iconGenerator's content view, and
 * snapshot that view to a bitmap with makeIcon. The container is shared, so each render clears it
 * before adding its own view. Single-site logos load asynchronously through Glide, and the load
 * callback re-snapshots the pin onto its marker. Exceptions in either render path are caught and
 * ignored, leaving the marker with whatever icon it had before.
 */
package com.callanor.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callanor.R;
import com.callanor.model.SiteClusterItem;
import com.callanor.model.SiteToStation;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.DataStorage;
import com.callanor.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;

public class MapMarkerClusterRenderer extends DefaultClusterRenderer<SiteClusterItem> {

    private Context context;
    /**
     * Container inside the view that iconGenerator draws. Every render swaps its single child and
     * then snapshots it.
     */
    private FrameLayout frameLayout;
    private IconGenerator iconGenerator;
    private RequestOptions requestOptions;

    public MapMarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<SiteClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the view is only ever handed to IconGenerator and
        // drawn into a bitmap.
        View view = layoutInflater.inflate(R.layout.layout_cluster, null);
        frameLayout = (FrameLayout) view.findViewById(R.id.frameLayout);
        iconGenerator = new IconGenerator(context);
        iconGenerator.setContentView(view);
        requestOptions = new RequestOptions();
        requestOptions.fitCenter();
        requestOptions.circleCrop();
        requestOptions.autoClone();
        requestOptions.placeholder(R.drawable.ic_dim_photo);
        requestOptions.error(R.drawable.ic_exclamation);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<SiteClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams")
            View clusterPieChart = layoutInflater.inflate(R.layout.layout_cluster_pie_chart, null);
            ImageView imageViewPieChart = clusterPieChart.findViewById(R.id.imageViewPieChart);
            TextView textViewCount = clusterPieChart.findViewById(R.id.textViewCount);
            // The counts are floats so that the divisions below give fractions. The angle array is
            // ordered available, charging, out of order, blocked, which differs from the order of
            // the counters. Example: 10 ports with 5 available, 3 charging and 2 blocked give 180,
            // 108, 0 and 72 degrees.
            int allPortCount = 0;
            float availableCount = 0f;
            float chargingCount = 0f;
            float blockedCount = 0f;
            float outOfOrderCount = 0f;
            // Counts every port of every station of every site in the cluster. Available, reserved
            // and removed count as available; charging and planned count as charging; blocked
            // counts as blocked; any other status counts as out of order.
            for (SiteClusterItem item : cluster.getItems()) {
                ArrayList<SiteToStation.Station> stationArrayList = item.getStations();
                stationArrayList.size();
                for (int i = 0; i < stationArrayList.size(); i++) {
                    ArrayList<SiteToStation.Station.Port> portArrayList = stationArrayList.get(i).getPorts();
                    for (int j = 0; j < portArrayList.size(); j++) {
                        allPortCount += 1;
                        if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) ||
                                portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.RESERVED) ||
                                portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.REMOVED)) {
                            availableCount += 1f;
                        } else if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.CHARGING) ||
                                portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.PLANNED)) {
                            chargingCount += 1f;
                        } else if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.BLOCKED)) {
                            blockedCount += 1f;
                        } else {
                            outOfOrderCount += 1f;
                        }
                    }
                }
            }
            // Pie slice angles in degrees per port status
            float[] value = {
                    (availableCount / allPortCount) * 360f,
                    (chargingCount / allPortCount) * 360f,
                    (outOfOrderCount / allPortCount) * 360f,
                    (blockedCount / allPortCount) * 360f
            };
            FrameLayout.LayoutParams layoutParams1;
            FrameLayout.LayoutParams layoutParams2;
            int radius;
            // Size tiers by total port count. Above 999 the chart is 60 dp and the label 44 dp;
            // above 99 they are 52 and 36; above 9, 48 and 32; otherwise 42 and 26. Every tier
            // uses 8 dp label margins and picks a matching radius constant. Example: 150 ports
            // fall in the 52 dp tier.
            if (allPortCount > 999) {
                layoutParams1 = (FrameLayout.LayoutParams) imageViewPieChart.getLayoutParams();
                layoutParams2 = (FrameLayout.LayoutParams) textViewCount.getLayoutParams();
                layoutParams1.width = Utils.convertDpToPixel(60f);
                layoutParams1.height = Utils.convertDpToPixel(60f);
                layoutParams2.width = Utils.convertDpToPixel(44f);
                layoutParams2.height = Utils.convertDpToPixel(44f);
                layoutParams2.setMargins(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f));
                radius = AppKeyValue.CLUSTER_LARGE;
            } else if (allPortCount > 99) {
                layoutParams1 = (FrameLayout.LayoutParams) imageViewPieChart.getLayoutParams();
                layoutParams2 = (FrameLayout.LayoutParams) textViewCount.getLayoutParams();
                layoutParams1.width = Utils.convertDpToPixel(52f);
                layoutParams1.height = Utils.convertDpToPixel(52f);
                layoutParams2.width = Utils.convertDpToPixel(36f);
                layoutParams2.height = Utils.convertDpToPixel(36f);
                layoutParams2.setMargins(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f));
                radius = AppKeyValue.CLUSTER_MEDIUM;
            } else if (allPortCount > 9) {
                layoutParams1 = (FrameLayout.LayoutParams) imageViewPieChart.getLayoutParams();
                layoutParams2 = (FrameLayout.LayoutParams) textViewCount.getLayoutParams();
                layoutParams1.width = Utils.convertDpToPixel(48f);
                layoutParams1.height = Utils.convertDpToPixel(48f);
                layoutParams2.width = Utils.convertDpToPixel(32f);
                layoutParams2.height = Utils.convertDpToPixel(32f);
                layoutParams2.setMargins(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f));
                radius = AppKeyValue.CLUSTER_SMALL;
            } else {
                layoutParams1 = (FrameLayout.LayoutParams) imageViewPieChart.getLayoutParams();
                layoutParams2 = (FrameLayout.LayoutParams) textViewCount.getLayoutParams();
                layoutParams1.width = Utils.convertDpToPixel(42f);
                layoutParams1.height = Utils.convertDpToPixel(42f);
                layoutParams2.width = Utils.convertDpToPixel(26f);
                layoutParams2.height = Utils.convertDpToPixel(26f);
                layoutParams2.setMargins(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f));
                radius = AppKeyValue.CLUSTER_DEFAULT;
            }

            imageViewPieChart.setLayoutParams(layoutParams1);
            textViewCount.setLayoutParams(layoutParams2);

            // A transparent background means only the inflated view appears in the bitmap, with no
            // default IconGenerator bubble behind it.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            iconGenerator.setBackground(colorDrawable);
            // The pie drawable is built from the degree array and the chosen radius.
            imageViewPieChart.setImageDrawable(new PieChart(value, radius));
            textViewCount.setText(String.valueOf(allPortCount));

            // Clears the shared container so a view left over from an earlier render is not
            // captured with this one.
            frameLayout.removeAllViews();
            frameLayout.addView(clusterPieChart);

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onClusterItemRendered(SiteClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams")
            View clusterPin = layoutInflater.inflate(R.layout.layout_cluster_pin, null);
            ImageView imageViewPin = clusterPin.findViewById(R.id.imageViewPin);
            ImageView imageViewLogo = clusterPin.findViewById(R.id.imageViewLogo);
            TextView textViewCount = clusterPin.findViewById(R.id.textViewCount);
            // There is no out-of-order counter: the pin falls back to the out-of-order tint
            // whenever the other three counts are all zero.
            int allPortCount = 0;
            int availableCount = 0;
            int chargingCount = 0;
            int blockedCount = 0;
            for (int i = 0; i < clusterItem.getStations().size(); i++) {
                ArrayList<SiteToStation.Station.Port> portArrayList = clusterItem.getStations().get(i).getPorts();
                for (int j = 0; j < portArrayList.size(); j++) {
                    allPortCount += 1;
                    if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.AVAILABLE) ||
                            portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.RESERVED) ||
                            portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.REMOVED)) {
                        availableCount += 1;
                    } else if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.CHARGING) ||
                            portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.PLANNED)) {
                        chargingCount += 1;
                    } else if(portArrayList.get(j).getStatus().equalsIgnoreCase(AppKeyValue.BLOCKED)) {
                        blockedCount += 1;
                    }
                }
            }

            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            iconGenerator.setBackground(colorDrawable);

            // A positive org id triggers a search of DataStorage.networkList for a bitmap and a
            // resource. If nothing matches, the notification icon is used and there is no bitmap.
            if(clusterItem.getOrgId() > 0L) {
                int drawable = R.drawable.ic_stat_ic_notification;
                Bitmap sessionSiteBitmap = null;
                // Linear search in which the first matching id wins.
                for(int i = 0; i < DataStorage.networkList.size(); i++) {
                    if(DataStorage.networkList.get(i).getId().equals(clusterItem.getOrgId())) {
                        sessionSiteBitmap = DataStorage.networkList.get(i).getBitmap();
                        drawable = DataStorage.networkList.get(i).getResource();
                        break;
                    }
                }
                if(sessionSiteBitmap != null) {
                    try {
                        Glide.with(context)
                                .load(sessionSiteBitmap)
                                .placeholder(drawable)
                                .error(drawable)
                                .fitCenter()
                                .circleCrop()
                                // The pin is drawn to a bitmap and never laid out in a window, so
                                // the size is given rather than waited for.
                                .override(Utils.convertDpToPixel(24f))
                                .into(new DrawableImageViewTarget(imageViewLogo) {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        // The callback keeps clusterPin and marker. It re-adds
                                        // this pin to the shared container, which may hold another
                                        // pin by then, and takes a fresh snapshot for this marker.
                                        super.onResourceReady(resource, transition);
                                        // The logo arrives after the first snapshot, so the pin is redrawn with it.
                                        try {
                                            frameLayout.removeAllViews();
                                            frameLayout.addView(clusterPin);
                                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // If starting the Glide request throws, the network's resource drawable is
                        // shown instead.
                        imageViewLogo.setImageResource(drawable);
                    }
                } else {
                    imageViewLogo.setImageResource(drawable);
                }
            } else {
                imageViewLogo.setImageResource(R.drawable.ic_stat_ic_notification);
            }

            // Tint priority: any available port makes the pin available, then charging, then
            // blocked, and out of order only when none of those are present.
            if(availableCount > 0) {
                imageViewPin.setImageDrawable(Utils.getFilteredDrawable(context, R.drawable.ic_location_pin, R.color.available));
            } else if(chargingCount > 0) {
                imageViewPin.setImageDrawable(Utils.getFilteredDrawable(context, R.drawable.ic_location_pin, R.color.charging));
            } else if(blockedCount > 0) {
                imageViewPin.setImageDrawable(Utils.getFilteredDrawable(context, R.drawable.ic_location_pin, R.color.blocked));
            } else {
                imageViewPin.setImageDrawable(Utils.getFilteredDrawable(context, R.drawable.ic_location_pin, R.color.out_of_order));
            }

            // Shows available ports over all ports, for example "3 / 8".
            textViewCount.setText(availableCount + " / " + allPortCount);

            frameLayout.removeAllViews();
            frameLayout.addView(clusterPin);

            // This first snapshot may show the placeholder logo until the Glide callback replaces
            // it.
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(SiteClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<SiteClusterItem> cluster) {
        // Any group of two or more sites is drawn as a cluster, so a single site always gets its
        // own pin.
        return cluster.getSize() > 1;
    }

    @Override
    protected void onClusterRendered(Cluster<SiteClusterItem> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
    }

    @Override
    public SiteClusterItem getClusterItem(Marker marker) {
        return super.getClusterItem(marker);
    }
}
