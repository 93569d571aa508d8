/*
 * Shows the most recent RFID card request (order id, date, quantity, amount and delivery address),
 * loaded through RFIDViewModel. Observers are set up in onCreateView, the retry button and the
 * first fetch in onViewCreated, and onResume fetches again. Only the first element of the returned
 * history is displayed. A record-not-found error gets its own empty-state screen with no retry
 * button, and other failures go to Utils.errorHandler.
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

import com.callanor.R;
import com.callanor.databinding.FragmentRfidRequestHistoryBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.RFID;
import com.callanor.model.User;
import com.callanor.utils.Connectivity;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;

import java.util.ArrayList;

public class RFIDRequestFragment extends Fragment {

    private FragmentRfidRequestHistoryBinding fragmentBinding;
    private RFIDViewModel rfidViewModel;
    /**
     * Static, so it is shared by every instance and replaced by each newInstance call.
     */
    private static CommonViewModel commonViewModel;

    public RFIDRequestFragment() {
    }

    /**
     * Must run before the fragment is shown, since onResume, the retry button and the first fetch
     * read the static field.
     */
    public static RFIDRequestFragment newInstance(CommonViewModel commonViewModel1) {
        commonViewModel = commonViewModel1;
        return new RFIDRequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows the fetch in onViewCreated, so both requests run.
        rfidViewModel.rfidRequestHistory(getActivity(), commonViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rfidViewModel = new ViewModelProvider(this).get(RFIDViewModel.class);
        fragmentBinding = FragmentRfidRequestHistoryBinding.inflate(inflater, container, false);

        // Hidden until a non-empty history arrives.
        fragmentBinding.scrollView.setVisibility(View.GONE);

        rfidViewModel.setProgress(false);
        rfidViewModel.getProgress().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        fragmentBinding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        fragmentBinding.layout_2.progress.setVisibility(View.GONE);
                    }
                    // Each progress change hides the content and the error panel; only the history
                    // observer shows the content again.
                    fragmentBinding.scrollView.setVisibility(View.GONE);
                    fragmentBinding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (final Exception ignored) {
                }
            }
        });

        rfidViewModel.getRFIDRequestHistory().observe(getViewLifecycleOwner(), new Observer<ArrayList<RFID.RFIDRequestHistory>>() {
            @Override
            public void onChanged(ArrayList<RFID.RFIDRequestHistory> rfidRequestHistoryList) {
                try {
                    // Skips updates while progress is on and null lists; a null progress value
                    // throws and is swallowed by the catch.
                    if (!rfidViewModel.getProgress().getValue() && rfidRequestHistoryList != null) {
                        if (rfidRequestHistoryList.size() > 0) {
                            // Only index 0 is displayed; a history of 4 requests shows just the
                            // first.
                            RFID.RFIDRequestHistory history = rfidRequestHistoryList.get(0);
                            // Prefixes the id, so order id 1052 is shown as "#1052".
                            fragmentBinding.textViewOrderId.setText("#"+history.getOrderId());
                            fragmentBinding.textViewDate.setText(Utils.localDate(history.getDateTime()));
                            fragmentBinding.textViewQuantity.setText(String.valueOf(history.getCount()));
                            // The currency symbol is HTML-decoded first and then joined to the
                            // formatted amount.
                            fragmentBinding.textViewAmount.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(history.getAmount()));
                            // A request without an address throws here, and the catch leaves the
                            // content hidden with the fields above already filled.
                            fragmentBinding.textViewDeliveryAddress.setText(Utils.fromHtml(history.getAddress().getAddress()));
                            fragmentBinding.scrollView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty history while online becomes an ErrorIdentifier built with
                            // true; offline, the screen stays blank.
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
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        // This branch does not reset the error value, unlike the other branch, so
                        // a re-created view receives it again and redraws this empty state.
                        if (errorIdentifier.isRecordNotFound()) {
                            if(fragmentBinding.scrollView!=null)
                                fragmentBinding.scrollView.setVisibility(View.GONE);
                            fragmentBinding.layout_2.progress.setVisibility(View.GONE);
                            fragmentBinding.layout_2.constraintLayoutError.setVisibility(View.VISIBLE);
                            // Retry is hidden because a missing record is the final answer.
                            fragmentBinding.layout_2.buttonErrorRetry.setVisibility(View.GONE);
                            fragmentBinding.layout_2.imageViewError.setImageResource(R.drawable.img_rfid_request_not_found);
                            fragmentBinding.layout_2.textViewError.setText(getActivity().getString(R.string.record_not_found_in_rfid_history));
                        } else {
                            Utils.errorHandler(getActivity(), errorIdentifier, fragmentBinding.scrollView, fragmentBinding.layout_2.progress,
                                    fragmentBinding.layout_2.constraintLayoutError, fragmentBinding.layout_2.imageViewError, fragmentBinding.layout_2.textViewError,
                                    fragmentBinding.layout_2.buttonErrorRetry);
                            // Resets the handled error so that LiveData re-delivery to a new view
                            // does not show it again.
                            rfidViewModel.setErrorIdentifier(new ErrorIdentifier());
                        }
                    }
                } catch (final Exception ignored) {
                }
            }
        });

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmentBinding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                rfidViewModel.rfidRequestHistory(getActivity(), commonViewModel);
            }
        });

        //fetch records
        rfidViewModel.rfidRequestHistory(getActivity(), commonViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers bound to the view lifecycle were already removed, so nothing keeps the old
        // binding.
        fragmentBinding = null;
    }
}
