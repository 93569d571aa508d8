/*
 * Shows a screen where the user enters a promo code to apply and sees the history of earlier
 * codes. onCreate wires the click handlers, then observes the progress flag, the history list and
 * the error identifier from PromoCodeViewModel, plus the close-activity name shared through
 * CommonViewModel. Only after these observers exist does it ask the view model to load the
 * history. The progress observer hides the list and the error panel on every change. The history
 * observer shows the list only once progress is false, and the error observer hands failures to
 * Utils.errorHandler.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.PromoCodeAdapter;
import com.callanor.databinding.ActivityPromoCodeBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.PromoCode;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PromoCodeViewModel;
import com.callanor.viewmodel.UserViewModel;

import java.util.ArrayList;

/**
 * In this class, the user can add a promo code and also can see the promo code history
 */
public class PromoCodeActivity extends AppCompatActivity {

    private ActivityPromoCodeBinding binding;
    private PromoCodeViewModel promoCodeViewModel;
    private CommonViewModel commonViewModel;
    private UserViewModel userViewModel;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three view models come from the same provider scoped to this activity, so they keep
        // their state across configuration changes.
        promoCodeViewModel = new ViewModelProvider(this).get(PromoCodeViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        binding = ActivityPromoCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Bind Activity Layout
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        // The first adapter uses whatever history the view model holds right now, which may not be
        // loaded yet. The history observer swaps in a new adapter once a non-empty list arrives.
        binding.recyclerView.setAdapter(new PromoCodeAdapter(this, promoCodeViewModel.getPromoCodeHitory().getValue()));

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });
        //Button Apply
        binding.buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(PromoCodeActivity.this);
                // The trimmed text is written back into the field so the length checks and the
                // submitted code both use it. For example, "  AB12  " becomes "AB12", which has
                // length 4 and passes.
                binding.editTextCouponCode.setText(Utils.leftRightTrim(binding.editTextCouponCode.getText().toString()));
                // An empty field asks for a code. One to three characters are rejected as invalid;
                // for example, "ABC" with length 3 is rejected.
                if (binding.editTextCouponCode.getText().length() == 0) {
                    Alert.snackbarOk(v, getString(R.string.enter_promocode));
                } else if (binding.editTextCouponCode.getText().length() < 4) {
                    Alert.snackbarOk(v, getString(R.string.invalid_promocode));
                } else {
                    PromoCode addPromoCode = new PromoCode();
                    addPromoCode.setCode(binding.editTextCouponCode.getText().toString());
                    // Only the code is set on the new PromoCode. The common and user view models
                    // are passed along for the view model's own use.
                    promoCodeViewModel.addPromoCode(PromoCodeActivity.this, addPromoCode, commonViewModel, userViewModel);
                }
            }
        });

        //Error
        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the error panel reloads the history the same way onCreate does.
                promoCodeViewModel.promoCodeHistory(PromoCodeActivity.this, commonViewModel);
            }
        });

        //Observable
        binding.recyclerView.setVisibility(View.GONE);
        // Progress is seeded with false so the history observer has a value to read when it
        // unboxes getProgress().getValue().
        promoCodeViewModel.setProgress(false);
        promoCodeViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    // Any progress change hides both the list and the error panel. Only the
                    // history observer makes the list visible again.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
        promoCodeViewModel.getPromoCodeHitory().observe(this, new Observer<ArrayList<PromoCode>>() {
            @Override
            public void onChanged(ArrayList<PromoCode> promoCodes) {
                try {
                    // Results are ignored while a load is still in progress and when the list is
                    // null.
                    if (!promoCodeViewModel.getProgress().getValue() && promoCodes != null) {
                        if (promoCodes.size() > 0) {
                            binding.recyclerView.setAdapter(new PromoCodeAdapter(PromoCodeActivity.this, promoCodes));
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty list posts an ErrorIdentifier built with true only while
                            // the device is online. When offline, nothing is posted from here.
                            if (Connectivity.isOnline(PromoCodeActivity.this)) {
                                promoCodeViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        promoCodeViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four failure flags reach the shared error handler, which receives
                    // the list, progress, error panel views and retry button to toggle.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(PromoCodeActivity.this, errorIdentifier, binding.recyclerView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        // The handled error is replaced with a fresh identifier so that LiveData
                        // re-delivery, for example after recreation, does not handle the same
                        // error again.
                        promoCodeViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {
                }
            }
        });

        //Other
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String closeActivityName) {
                try {
                    // Another screen can close this one by posting its class name. A null name
                    // throws and is swallowed by the catch.
                    if (closeActivityName.equalsIgnoreCase(PromoCodeActivity.class.getName())) {
                        // The name is cleared before finishing so the request is not acted on
                        // again.
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
        // History is requested last, after every observer is attached, so no emission is missed.
        promoCodeViewModel.promoCodeHistory(this, commonViewModel);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen closes on every resume when there is no user session.
        if (!User.session()) {
            finish();
        }
    }
}
