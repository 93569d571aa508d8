/*
 * Lists the RFID cards for the status it is created with and reacts to RFIDViewModel updates.
 * newInstance stores the status in the arguments and the CommonViewModel in a static field, and
 * onCreate restores the status. onCreateView attaches observers for progress, cards, errors and
 * removed cards to the view lifecycle. onViewCreated sets up the adapter and issues the first
 * request. Later requests come from onResume, the retry button and card removal, and every result
 * is applied by the observers.
 */
package com.callanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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

public class RFIDListDeActivatedFragment extends Fragment {

    /**
     * Status of this instance, read from the fragment arguments; the view model is static and
     * shared by every instance.
     */
    private String rfidStatus;

    /**
     * Shared by all instances and overwritten on each newInstance call, so the last
     * CommonViewModel passed is the one used.
     */
    private static CommonViewModel commonViewModel;

    /**
     * Argument key written by newInstance and read by onCreate.
     */
    private static final String ARG_RFID_STATUS = "rfid_status";

    private FragmentRfidListBinding fragmentBinding;
    private RFIDViewModel rfidViewModel;

    /**
     * Created in onViewCreated, handed to the adapter, and then cleared and refilled by the card
     * observer instead of being replaced.
     */
    private ArrayList<RFID.RFIDCard> rfidList;
    private RFIDCardAdapter rfidCardAdapter;
    private LinearLayoutManager linearLayoutManager;


    /**
     * The status survives in the fragment arguments. The view model is assigned to the static
     * field after the arguments are set.
     */
    public static RFIDListDeActivatedFragment newInstance(String status, CommonViewModel vm) {
        RFIDListDeActivatedFragment fragment = new RFIDListDeActivatedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RFID_STATUS, status);
        fragment.setArguments(args);
        commonViewModel = vm;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, rfidStatus remains null and is sent as null in each rfidList call.
        if (getArguments() != null) {
            rfidStatus = getArguments().getString(ARG_RFID_STATUS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume issues another list request for the same status.
        rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each fragment instance gets its own RFIDViewModel, because the provider is scoped to
        // this.
        rfidViewModel = new ViewModelProvider(this).get(RFIDViewModel.class);
        fragmentBinding = FragmentRfidListBinding.inflate(inflater, container, false);

        // Hidden until the card observer receives at least one card.
        fragmentBinding.recyclerView.setVisibility(View.GONE);

        // Progress
        rfidViewModel.setProgress(false);
        // Observers use the view lifecycle as owner, so they are removed when this view is destroyed.
        rfidViewModel.getProgress().observe(getViewLifecycleOwner(), isProgress -> {
            // Both the list and the error panel are hidden on every progress change. Only the card
            // observer shows the list again.
            try{
                if (isProgress) {
                    fragmentBinding.layout_2.progress.setVisibility(View.VISIBLE);
                } else {
                    fragmentBinding.layout_2.progress.setVisibility(View.GONE);

                }
                fragmentBinding.recyclerView.setVisibility(View.GONE);
                fragmentBinding.layout_2.constraintLayoutError.setVisibility(View.GONE);
            }
            catch (Exception ex){}
        });
        // Observation starts only once the view lifecycle is started, by which time onViewCreated
        // has created rfidList and the adapter.
        rfidViewModel.getRFIDCardList().observe(getViewLifecycleOwner(), rfidCards -> {
            try{
                // Progress is seeded with false before observing, so getValue() has a value to
                // unbox. Results posted while loading is still true are skipped.
                if (!rfidViewModel.getProgress().getValue()) {
                    if (rfidCards != null){
                        if (rfidCards.size() > 0){
                            // The list is refilled in place and the adapter is notified of a full
                            // change.
                            rfidList.clear();
                            for (int i=0; i<rfidCards.size(); i++){
                                rfidList.add(rfidCards.get(i));
                            }
                            rfidCardAdapter.notifyDataSetChanged();
                            fragmentBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        else {
                            // An empty result while online raises ErrorIdentifier(true). When
                            // offline, or when the list is null, nothing is updated here.
                            if (Connectivity.isOnline(getActivity())) {
                                rfidViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                }
            }
            catch (Exception e){}
        });
        rfidViewModel.getErrorIdentifier().observe(getViewLifecycleOwner(), exception -> {
            try{
                // Only network, server, timeout or record-not-found flags pass the error views to
                // Utils.errorHandler. Anything else is ignored.
                if (exception.isNetworkFailed() || exception.isServerFailed() || exception.isConnectionTimeout() || exception.isRecordNotFound()) {
                    Utils.errorHandler(getActivity(), exception, fragmentBinding.recyclerView, fragmentBinding.layout_2.progress, fragmentBinding.layout_2.constraintLayoutError, fragmentBinding.layout_2.imageViewError, fragmentBinding.layout_2.textViewError, fragmentBinding.layout_2.buttonErrorRetry);
                    // The handled error is replaced with a default ErrorIdentifier so it is not
                    // delivered again when the view is observed anew.
                    rfidViewModel.setErrorIdentifier(new ErrorIdentifier());
                }
            }
            catch (Exception ex){}
        });
        rfidViewModel.getRemovedCard().observe(getViewLifecycleOwner(), rfidCard -> {
            // Null is the value this block resets to, so the null check stops the handler from
            // reacting to its own reset.
            if (rfidCard != null){
                try{
                    rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
                    // An empty local list while online posts the same ErrorIdentifier(true) as the
                    // card observer.
                    if (rfidList.size() == 0){
                        if (Connectivity.isOnline(getActivity())) {
                            rfidViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                        }
                    }
                    rfidViewModel.setRemovedCard(null);
                }
                catch (Exception e){}
            }
        });


        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here, after the observers are registered. The adapter is also given both view
        // models.
        rfidList = new ArrayList<>();
        rfidCardAdapter = new RFIDCardAdapter(getActivity(), rfidList, commonViewModel, rfidViewModel);
        // Cards are arranged in one vertical column.
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        fragmentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        fragmentBinding.recyclerView.setNestedScrollingEnabled(false);
        fragmentBinding.recyclerView.setHasFixedSize(true);
        fragmentBinding.recyclerView.setAdapter(rfidCardAdapter);
        // Retry sends the same request for this status, calling avoidDoubleClick on the button
        // first.
        fragmentBinding.layout_2.buttonErrorRetry.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
        });

        // Initial request; the results come back through the observers set up in onCreateView.
        rfidViewModel.rfidList(getActivity(), rfidStatus, commonViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding of the destroyed view; onCreateView inflates a new one.
        fragmentBinding = null;
    }


}
