/*
 * Email step before login. It hides the mobile-number and social inputs of the shared pre-login
 * layout and calls Utils.switchKeyBoard on the email field. The Next button trims the input,
 * rejects it when empty or badly formed with a snackbar, and otherwise sends a UserRquest.PreLogin
 * carrying the email through UserViewModel.validateUser.
 */
package com.callanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.R;
import com.callanor.api.UserRquest;
import com.callanor.databinding.FragmentPreLoginBinding;
import com.callanor.utils.Alert;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;

public class PreLoginEmailFragment extends Fragment  {

    private FragmentPreLoginBinding binding;

    private UserViewModel userViewModel;


    public static PreLoginEmailFragment newInstance() {

        return new PreLoginEmailFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Scoped to this fragment, so it is separate from any activity-scoped UserViewModel.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Inflate the layout for this fragment
        binding = FragmentPreLoginBinding.inflate(inflater, container, false);

       return binding.getRoot();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.inputLayoutMobileNumber.setVisibility(View.GONE);
        binding.inputLayoutSocial.setVisibility(View.GONE);

        Utils.switchKeyBoard(getActivity(), binding.editTextEmail);

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);

                // Writes the trimmed text back, so the field shows exactly what is validated and
                // sent.
                binding.editTextEmail.setText(Utils.leftRightTrim(binding.editTextEmail.getText().toString()));


                // The empty check runs first, so a blank field gets the enter-email message rather
                // than the invalid-email one.
                if (binding.editTextEmail.getText().toString().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_email));
                } else if (!Validate.isValidEmail(binding.editTextEmail.getText().toString())) {
                    Alert.snackbarOk(v, getString(R.string.invalid_email));
                } else {
                    UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
                    preLogin.email = binding.editTextEmail.getText().toString();
                    // The CommonViewModel is created directly rather than through
                    // ViewModelProvider, so it is not tied to any lifecycle owner's scope.
                    userViewModel.validateUser(getActivity(), preLogin, new CommonViewModel(), true);

                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }





}
