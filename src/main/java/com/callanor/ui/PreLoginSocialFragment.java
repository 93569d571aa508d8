/*
 * Shows the shared pre-login layout with only the social sign-in buttons visible. Google sign-in
 * starts from the host activity with a request code. Apple sign-in is requested by a local
 * broadcast that PreLoginActivity listens for. The binding lives from onCreateView to
 * onDestroyView.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.PreLoginActivity;
import com.callanor.R;
import com.callanor.databinding.FragmentPreLoginBinding;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Social step of pre-login: Google and Apple sign-in, both finished by PreLoginActivity; the
 * mobile-number and email inputs of the shared layout are hidden.
 */
public class PreLoginSocialFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView. Touching it outside that window throws
     * NullPointerException.
     */
    private FragmentPreLoginBinding binding;

    public static PreLoginSocialFragment newInstance() {
        return new PreLoginSocialFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to container here, since the fragment manager adds the returned view
        // itself.
        binding = FragmentPreLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // GONE rather than INVISIBLE, so the hidden inputs and button take no space in the layout.
        binding.inputLayoutMobileNumber.setVisibility(View.GONE);
        binding.inputLayoutEmail.setVisibility(View.GONE);
        binding.buttonNext.setVisibility(View.GONE);

        // Started from the activity, so the result reaches PreLoginActivity.onActivityResult
        // with this request code.
        binding.signInButton.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // requestIdToken with the web client id asks Google to return an ID token in the
            // result, and requestEmail adds the account's email.
            GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            getActivity().startActivityForResult(GoogleSignIn.getClient(getActivity(), googleSignInOptions).getSignInIntent(), AppKeyValue.SIGNIN_WITH_GOOGLE_REQUEST);
        });

        // PreLoginActivity starts the Apple sign-in when it receives this action.
        binding.buttonApple.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            // The Intent's action is PreLoginActivity's class name, and the "action" extra carries
            // the Apple request code as a string.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(PreLoginActivity.class.getName())
                    .putExtra("action", String.valueOf(AppKeyValue.SIGNIN_WITH_APPLE_REQUEST)));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not kept alive while the
        // fragment remains.
        binding = null;
    }
}
