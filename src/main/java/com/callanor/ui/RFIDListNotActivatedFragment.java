/*
 * Shows the RFID cards matching one status string, loaded through RFIDViewModel and drawn in a
 * RecyclerView. The status arrives as a fragment argument and is read in onCreate, while the
 * CommonViewModel comes from a static field set by newInstance. onCreateView creates the view
 * model and registers observers for progress, the card list, errors and removed cards.
 * onViewCreated builds the adapter over rfidList and starts the first fetch, and onResume fetches
 * again. Cards are copied into rfidList for display; an empty result while online is turned into
 * an ErrorIdentifier built with true, which the error observer hands to Utils.errorHandler.
 */
package com.callanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.RFIDCardAdapter;
import com.callanor.databinding.FragmentRfidListBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.RFID;
import com.callanor.utils.Connectivity;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;

import java.util.ArrayList;

public class RFIDListNotActivatedFragment extends Fragment {

    private FragmentRfidListBinding fragmentBinding;
    private RFIDViewModel rfidViewModel;
    private static final String ARG_RFID_STATUS = "rfid_status";

    /**
     * Static and shared by every instance; the status is read from the fragment arguments.
     */
    private static CommonViewModel commonViewModel;
    /**
     * The one list object the adapter holds; it is cleared and refilled in place, never reassigned
     * after onViewCreated, so the adapter keeps seeing the current cards.
     */
    private ArrayList<RFID.RFIDCard> rfidList;
    private RFIDCardAdapter rfidCardAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null when the fragment was created without arguments; passed unchanged to every rfidList
     * call.
     */
    private String rfidStatus;

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment; the status
     * then comes back from the saved arguments.
     */
    public RFIDListNotActivatedFragment() {
    }

    /**
     * Must be called before the fragment is shown: onResume and the observers read commonViewModel
     * straight from the static field.
     */
    public static RFIDListNotActivatedFragment newInstance(String status, CommonViewModel commonViewModel1) {
        // Each call replaces the value for all existing instances as well, so the last newInstance
        // call wins.
        commonViewModel = commonViewModel1;
        RFIDListNotActivatedFragment fragment = new RFIDListNotActivatedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RFID_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments rfidStatus stays null.
        if (getArguments() != null) {
            rfidStatus = getArguments().getString(ARG_RFID_STATUS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. On first display it follows the fetch in
        // onViewCreated, so both requests run. rfidViewModel is already set because onCreateView
        // runs before onResume.
        rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Scoped to the fragment, not its view, so the same view model and its LiveData survive a
        // view being destroyed and re-created.
        rfidViewModel = new ViewModelProvider(this).get(RFIDViewModel.class);
        fragmentBinding = FragmentRfidListBinding.inflate(inflater, container, false);

        // Stays hidden until the list observer receives a non-empty list.
        fragmentBinding.recyclerView.setVisibility(View.GONE);

        // Starts with progress off. The list observer unboxes getProgress().getValue(), and a null
        // there would throw inside its catch, dropping the update.
        rfidViewModel.setProgress(false);
        // Observers are tied to the fragment's view lifecycle, so they are removed when the
        // view is destroyed and do not outlive fragmentBinding.
        rfidViewModel.getProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        fragmentBinding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        fragmentBinding.layout_2.progress.setVisibility(View.GONE);
                    }
                    // Any progress change, on or off, hides both the list and the error panel;
                    // only the list observer makes the list visible again.
                    fragmentBinding.recyclerView.setVisibility(View.GONE);
                    fragmentBinding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (final Exception ignored) {
                }
            }
        });

        rfidViewModel.getRFIDCardList().observe(getViewLifecycleOwner(), new Observer<ArrayList<RFID.RFIDCard>>() {
            @Override
            public void onChanged(ArrayList<RFID.RFIDCard> rfidCardArrayList) {
                try {
                    // List updates that arrive while progress is on, or that are null, are
                    // ignored.
                    if (!rfidViewModel.getProgress().getValue() && rfidCardArrayList != null) {
                        if (rfidCardArrayList.size() > 0) {
                            // Example: a previous list of 5 cards followed by a new list of 3
                            // leaves exactly those 3 in rfidList before the adapter is notified.
                            rfidList.clear();
                            for (int i = 0; i < rfidCardArrayList.size(); i++)
                                rfidList.add(rfidCardArrayList.get(i));
                            rfidCardAdapter.notifyDataSetChanged();
                            fragmentBinding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // When offline nothing is raised here and the list simply stays
                            // hidden.
                            if (Connectivity.isOnline(getActivity()))
                                rfidViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                        }
                    }
                } catch (final Exception ignored) {
                }
            }
        });

        rfidViewModel.getErrorIdentifier().observe(getViewLifecycleOwner(), new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only acts when one of the four failure flags is set.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(getActivity(), errorIdentifier, fragmentBinding.recyclerView, fragmentBinding.layout_2.progress,
                                fragmentBinding.layout_2.constraintLayoutError, fragmentBinding.layout_2.imageViewError, fragmentBinding.layout_2.textViewError,
                                fragmentBinding.layout_2.buttonErrorRetry);
                        // Replaces the handled value, because LiveData re-delivers its last value
                        // to a new observer and would otherwise redraw the same error after the
                        // view is re-created.
                        rfidViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (final Exception ignored) {
                }
            }
        });

        rfidViewModel.getRemovedCard().observe(getViewLifecycleOwner(), new Observer<RFID.RFIDCard>() {
            @Override
            public void onChanged(RFID.RFIDCard rfidCard) {
                // Required because resetting the removed card to null below triggers this observer
                // again.
                if (rfidCard != null) {
                    try {
                        rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
                        // Checks the list currently held here, and raises the empty-state error
                        // only when it holds no cards and the device is online.
                        if (rfidList.size() == 0 && Connectivity.isOnline(getActivity()))
                            rfidViewModel.setErrorIdentifier(new ErrorIdentifier(true));

                        rfidViewModel.setRemovedCard(null);
                    } catch (final Exception ignored) {
                    }
                }
            }
        });

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list observer cannot fire before this line, because LiveData delivers only once the
        // view lifecycle is started, which is after onViewCreated.
        rfidList = new ArrayList<>();
        rfidCardAdapter = new RFIDCardAdapter(getActivity(), rfidList, commonViewModel, rfidViewModel);
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        fragmentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        fragmentBinding.recyclerView.setNestedScrollingEnabled(false);
        // The item layout changes do not resize the RecyclerView itself.
        fragmentBinding.recyclerView.setHasFixedSize(true);
        fragmentBinding.recyclerView.setAdapter(rfidCardAdapter);

        fragmentBinding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
            }
        });

        //fetch records
        rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observers were removed together with the view, so dropping the binding leaves
        // nothing pointing at the old views.
        fragmentBinding = null;
    }
}
