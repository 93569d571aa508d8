/*
 * Shows the wallet balance read from User's static getters and opens WalletActivity to add money.
 * The balance is written when the view is created and rewritten on each emission of
 * UserViewModel's user-data flag. onResume emits true, so every return to the fragment, including
 * after WalletActivity, re-reads the balance. An observer on ChargingSessionViewModel shows an
 * info button during an active charging session, and that button explains when the wallet is
 * charged.
 */
package com.callanor.ui;

import android.content.Intent;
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
import com.callanor.WalletActivity;
import com.callanor.databinding.FragmentWalletBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.ShowcaseView;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingSessionViewModel;
import com.callanor.viewmodel.UserViewModel;

public class WalletFragment extends Fragment {

    private FragmentWalletBinding fragmentBinding;
    private UserViewModel userViewModel;
    private ChargingSessionViewModel chargingSessionViewModel;

    public WalletFragment() {
    }

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observed with the activity as lifecycle owner, so this observer outlives the view. When
        // it fires while fragmentBinding is null, before onCreateView or after onDestroyView, the
        // catch absorbs the failure.
        chargingSessionViewModel = new ViewModelProvider(this).get(ChargingSessionViewModel.class);
        chargingSessionViewModel.getActiveSession().observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean activeSession) {
                try {
                    // A null value fails on unboxing and is swallowed by the catch.
                    if (activeSession) {
                        fragmentBinding.imageButtonInfo.setVisibility(View.VISIBLE);
                    } else {
                        fragmentBinding.imageButtonInfo.setVisibility(View.GONE);
                    }
                } catch (final Exception ignored) {
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        fragmentBinding = FragmentWalletBinding.inflate(inflater, container, false);

        // Set immediately so the balance is visible before the observer first fires.
        fragmentBinding.textViewBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance()));
        userViewModel.getUserDataChanges().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean userDataChanges) {
                try {
                    // The emitted value is ignored; any emission re-reads the balance from User.
                    fragmentBinding.textViewBalance.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(User.getAccountBalance()));
                } catch (final Exception ignored) {
                }
            }
        });

        fragmentBinding.imageButtonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                Alert.alertCustomDone(getActivity(), getString(R.string.info), getString(R.string.amount_deduct_from_wallet_once_session_completed));
            }
        });

        fragmentBinding.buttonAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                startActivity(new Intent(getActivity(), WalletActivity.class));
            }
        });

        //showcase
        ShowcaseView.target(getActivity(), fragmentBinding.buttonAddMoney, getString(R.string.add_money_to_wallet), String.format(getString(R.string.add_money_to_s_wallet_info), getString(R.string.app_name)), true);

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drives the balance observer, so a balance changed while away shows on return.
        userViewModel.setUserDataChanges(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The session observer may still fire after this, and its catch absorbs the null binding.
        fragmentBinding = null;
    }
}
