/*
 * Lists past location searches and decides what a tap does from the page string, which is compared
 * with the class names of the calling screens. On the register, edit-profile and RFID-order pages,
 * a complete address is stored in userViewModel, a local broadcast is sent and the screen
 * finishes. An incomplete address opens MapLocationPickerActivity at the saved coordinates
 * instead. On the near-me and trip-planner pages, the coordinates and the destination flag go to
 * commonViewModel and the screen finishes. On any other page a tap does nothing, while the delete
 * icon always asks commonViewModel to remove the entry.
 */
package com.callanor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.EditProfileActivity;
import com.callanor.LocationSearchActivity;
import com.callanor.MapLocationPickerActivity;
import com.callanor.NearMeActivity;
import com.callanor.R;
import com.callanor.RFIDOrderActivity;
import com.callanor.RegisterActivity;
import com.callanor.TripPlannerActivity;
import com.callanor.databinding.LayoutItemSearchHistoryBinding;
import com.callanor.model.LocationAddress;
import com.callanor.model.LocationHistory;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationHistoryAdapter extends RecyclerView.Adapter<LocationHistoryAdapter.LocationHistoryViewHolder> {
    private List<LocationHistory> locationHistoryList = new ArrayList<>();
    /**
     * Holds the fully qualified class name of the calling screen, and must not be null because
     * every tap compares it.
     */
    private String page;
    /**
     * Only read on the near-me and trip-planner paths, where it is passed to commonViewModel with
     * the coordinates.
     */
    private boolean destination;
    private UserViewModel userViewModel;
    private CommonViewModel commonViewModel;
    private Activity activity;

    public LocationHistoryAdapter(Activity activity, List<LocationHistory> locationHistoryList, String page, boolean destination,
                                  UserViewModel userViewModel, CommonViewModel commonViewModel) {
        this.activity = activity;
        this.locationHistoryList = locationHistoryList;
        this.page = page;
        this.destination = destination;
        this.userViewModel = userViewModel;
        this.commonViewModel = commonViewModel;
    }


    public LocationHistoryAdapter.LocationHistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new LocationHistoryAdapter.LocationHistoryViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationHistoryViewHolder holder, int position) {
        final LocationHistory locationHistory = locationHistoryList.get(position);

        holder.layoutBinding.textView.setText(Utils.fromHtml(locationHistory.getAddress()));

        /**
         * Remove search history
         */
        holder.layoutBinding.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // The entry is removed by its id. Refreshing the list is left to commonViewModel.
                commonViewModel.removeFromLocationHistory(activity, locationHistory.getId(), commonViewModel);
            }
        });

        /**
         * Click on search history item
         */
        holder.layoutBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // The match ignores case, so page must hold the exact class name apart from letter
                // case.
                if (page.equalsIgnoreCase(RegisterActivity.class.getName())
                        || page.equalsIgnoreCase(EditProfileActivity.class.getName())
                        || page.equalsIgnoreCase(RFIDOrderActivity.class.getName())) {
                    // Address lines, city and state need at least 2 characters, the zip at least 5
                    // and the country at least 1. For example a 4-character zip such as "1234"
                    // sends the user to the map picker.
                    if (locationHistory.getAddressLine1().length() < 2
                            || locationHistory.getAddressLine2().length() < 2
                            || locationHistory.getCity().length() < 2
                            || locationHistory.getState().length() < 2
                            || locationHistory.getCountry().length() == 0
                            || locationHistory.getZipCode().length() < 5) {
                        // The place extra is an empty string, and only the saved coordinates tell
                        // the picker where to start.
                        activity.startActivity(new Intent(activity, MapLocationPickerActivity.class)
                                .putExtra("page", page)
                                .putExtra("place", "")
                                .putExtra("latitude", locationHistory.getLatitude())
                                .putExtra("longitude", locationHistory.getLongitude()));

                    } else {
                        // The address must be stored before the broadcast, so any receiver reading
                        // userViewModel on that signal finds the new value.
                        userViewModel.setLocationAddress(new LocationAddress(locationHistory));

                        // The broadcast's action is LocationSearchActivity's class name, which
                        // receivers must register for to hear it.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(LocationSearchActivity.class.getName()));
                        activity.finish();
                    }
                } else if (page.equalsIgnoreCase(NearMeActivity.class.getName())
                        || page.equalsIgnoreCase(TripPlannerActivity.class.getName())) {
                    // The coordinates and flag are set before finish so the returning screen can
                    // read them from commonViewModel.
                    commonViewModel.setLocationLatLng(new LatLng(locationHistory.getLatitude(), locationHistory.getLongitude()));
                    commonViewModel.setDestination(destination);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return locationHistoryList.size();
    }

    public class LocationHistoryViewHolder extends RecyclerView.ViewHolder {
        private LayoutItemSearchHistoryBinding layoutBinding;

        public LocationHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutBinding = LayoutItemSearchHistoryBinding.bind(itemView);
        }
    }
}
