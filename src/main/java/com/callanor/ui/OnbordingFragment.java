package com.callanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callanor.databinding.LayoutItemOnboardingBinding;

/**
 * Hosts one caller-supplied view per onboarding page.
 */
public class OnbordingFragment extends Fragment {


    private LayoutItemOnboardingBinding fragmentBinding;
    /**
     * Static, so the most recent newInstance call decides which view gets attached.
     */
    private static View view;


    public static OnbordingFragment newInstance(View view1) {

        view = view1;

        return new OnbordingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        fragmentBinding = LayoutItemOnboardingBinding.inflate(inflater, container, true);

        // addView throws if the view already has a parent, so each supplied view can be shown by
        // only one fragment at a time.
        fragmentBinding.linearLayout.addView(view);

        return fragmentBinding.getRoot();

    }



}
