/*
 * Shows one onboarding page by placing a view supplied by the caller inside the linear layout of
 * the inflated item layout.
 */
package com.callanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.callanor.databinding.LayoutItemOnboardingBinding;

public class OnbordingFragment extends Fragment {


    private LayoutItemOnboardingBinding fragmentBinding;
    /**
     * Per instance, so each page attaches the view supplied to its own newInstance call.
     */
    private View view;


    /**
     * Keeps a reference to the view, which is attached in onCreateView. A view can have only one
     * parent, so addView throws if this view is still attached elsewhere.
     */
    public static OnbordingFragment newInstance(View view1) {

        OnbordingFragment fragment = new OnbordingFragment();
        fragment.view = view1;

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        fragmentBinding = LayoutItemOnboardingBinding.inflate(inflater, container, false);

        fragmentBinding.linearLayout.addView(view);

        return fragmentBinding.getRoot();

    }



}
