/*
 * Shows the details and cost breakdown of one charging session, identified by the "sessionId"
 * intent extra. onCreate attaches click listeners and LiveData observers to
 * ChargingActivityViewModel and CommonViewModel, then asks the view model to load the session, so
 * the screen only reacts to what the view model posts. A posted item with a non-empty session id
 * is stored in chargingActivity and rendered by setData. The progress, error and receipt-status
 * observers switch the spinner, error layout and email button. The email and dynamic-pricing
 * buttons read the stored item. The activity also starts an in-app review request each time it is
 * created, and it closes when the user session ends or a shared close request names this class.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.DynamicPriceBreakupAdapter;
import com.callanor.databinding.ActivityChargingInfoBinding;
import com.callanor.databinding.LayoutBottomSheetRecyclerViewBinding;
import com.callanor.model.ChargingActivity;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Station;
import com.callanor.model.User;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.AppLogger;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.ChargingActivityViewModel;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ChargingActivityInfoActivity extends AppCompatActivity {

    private ActivityChargingInfoBinding binding;
    private ChargingActivityViewModel chargingActivityViewModel;
    private CommonViewModel commonViewModel;
    private String sessionId;
    /**
     * Set only by the charging-activity observer, and only when the posted item has a non-empty
     * session id; it stays null until then. setData, the email-receipt button and the breakup
     * sheet all read it without a null check.
     */
    private ChargingActivity.Item chargingActivity;

    /**
     * Keeps the most recent cost-breakup sheet so the next tap can cancel it before building a
     * replacement; it is null until the first tap.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this activity are resolved through whatever context LocaleHelper returns,
        // so it has to be wrapped here, before onCreate inflates any layout.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity, so they outlive a configuration change
        // while onCreate runs again.
        chargingActivityViewModel = new ViewModelProvider(this).get(ChargingActivityViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        binding = ActivityChargingInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // Without extras, getExtras() returns null and the resulting exception lands in the
            // catch. onBackPressed then finishes the activity, but onCreate keeps going with
            // sessionId still null.
            sessionId = getIntent().getExtras().getString("sessionId");
        } catch (Exception e) {
            onBackPressed();
        }

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Retry repeats the same load request made at the end of onCreate, using the
                // sessionId taken from the intent.
                chargingActivityViewModel.getChargingActivityInfo(ChargingActivityInfoActivity.this, sessionId, commonViewModel);
            }
        });

        binding.buttonDynamicPricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // Cancelling the open sheet first means only the newest sheet stays referenced,
                // since bottomSheetCostBreakup overwrites the field.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
                bottomSheetCostBreakup(ChargingActivityInfoActivity.this);
            }
        });

        binding.buttonSendEmailReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Uses the loaded item's own session id, not the intent extra. setData makes this
                // button visible only for completed transactions, so by then chargingActivity has
                // been set.
                chargingActivityViewModel.sendEmailReceipt(ChargingActivityInfoActivity.this, chargingActivity.getSessionId(), chargingActivityViewModel, commonViewModel);
            }
        });

        // Requests review info asynchronously. When the request succeeds, the review flow is
        // launched over this activity; when it fails, the exception message is logged under the
        // "AppReview" tag.
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    reviewManager.launchReviewFlow(ChargingActivityInfoActivity.this, reviewInfo);
                } else {
                    //there is some problem, log it
                    String errorMessage = task.getException().getMessage();
                    AppLogger.log("AppReview", errorMessage);
                }
            }
        });

        // Content stays hidden until the item observer receives a session with a non-empty id.
        binding.scrollView.setVisibility(View.GONE);

        // Resetting progress to false before observing makes the first delivery hide the spinner.
        // Every progress change, true or false, also hides the content and the error layout, so
        // content shown by the item observer disappears again if progress changes after it.
        chargingActivityViewModel.setProgress(false);
        chargingActivityViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                try {
                    if (progress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

        // Clearing the item before observing means the first delivery is null and is ignored.
        // After a configuration change this also discards the item the surviving view model still
        // holds, so the reload at the end of onCreate supplies fresh data.
        chargingActivityViewModel.setChargingActivity(null);
        chargingActivityViewModel.getChargingActivity().observe(this, new Observer<ChargingActivity.Item>() {
            @Override
            public void onChanged(ChargingActivity.Item item) {

                if (item != null) {
                    try {
                        // An item whose session id is empty is treated as no record. When online,
                        // an ErrorIdentifier(true) is posted for the error observer to handle;
                        // when offline, nothing is posted here. A null session id throws, and the
                        // catch swallows it.
                        if (item.getSessionId().length() > 0) {
                            chargingActivity = item;

                            binding.scrollView.setVisibility(View.VISIBLE);

                            setData(ChargingActivityInfoActivity.this);

                        } else {
                            if (Connectivity.isOnline(ChargingActivityInfoActivity.this)) {
                                chargingActivityViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        chargingActivityViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try {
                    // Only these four failure kinds reach Utils.errorHandler, which receives the
                    // content, spinner and error views. Posting a new default ErrorIdentifier
                    // afterwards replaces the handled value, so the handler is not run again for
                    // it when LiveData re-delivers after a re-observe.
                    if (errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()) {
                        Utils.errorHandler(ChargingActivityInfoActivity.this, errorIdentifier, binding.scrollView, binding.layout_2.progress, binding.layout_2.constraintLayoutError, binding.layout_2.imageViewError, binding.layout_2.textViewError, binding.layout_2.buttonErrorRetry);
                        chargingActivityViewModel.setErrorIdentifier(new ErrorIdentifier());
                    }
                } catch (Exception e) {

                }
            }
        });

        // Starts at false. A later true hides the email button, and that hide is permanent here
        // because false never shows the button again.
        chargingActivityViewModel.setRecieptStatus(false);
        chargingActivityViewModel.getRecieptStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                try {
                    if (status) {
                        binding.buttonSendEmailReceipt.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // A shared close request is a fully qualified class name posted to
                    // CommonViewModel. The name is reset to "" before finishing so the request is
                    // not acted on again. A null name throws, and the catch ignores it.
                    if (className.equalsIgnoreCase(ChargingActivityInfoActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });

        // load the session details
        chargingActivityViewModel.getChargingActivityInfo(this, sessionId, commonViewModel);

    }


    @Override
    public void onBackPressed() {
        // Back is also triggered from the missing-extras catch in onCreate; finish() is called
        // directly after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen after the user session has ended closes it.
        if (!User.session()) {
            finish();
        }
    }

    /**
     * Runs for each non-empty item. Many rows are only ever hidden here and never made visible
     * again (address, SOC, port fee, dynamic pricing, reward), so a second item on the same
     * instance inherits the visibility left by the first.
     */
    private void setData(Context context) {

        binding.textViewStationName.setText(Utils.stationDisplayName(chargingActivity.getReferNo(), chargingActivity.getStationName()));
        binding.textViewAddress.setText(Utils.fromHtml(chargingActivity.getAddress()));
        // The text is set before this check, so an empty address leaves an empty, hidden row.
        if (chargingActivity.getAddress().length() == 0) {
            binding.textViewAddress.setVisibility(View.GONE);
        }

        binding.textViewSessionId.setText(chargingActivity.getId());
        binding.textViewConnectorType.setText(chargingActivity.getConnectorName());

        binding.textViewEnergyDelivered.setText(String.format(getString(R.string.s_kwh), Utils.kWhFormat(chargingActivity.getkWhUsed())));
        binding.textViewEnergyDelivered2.setText(String.format(getString(R.string.s_kwh), Utils.kWhFormat(chargingActivity.getkWhUsed())));

        binding.textViewSOCStart.setText(Utils.numberFormat(chargingActivity.getSocStart()) + "%");
        binding.textViewSOCEnd.setText(Utils.numberFormat(chargingActivity.getSocEnd()) + "%");

        // AC sessions keep their SOC values in the views but hide both SOC rows.
        if (chargingActivity.getChargerType().equalsIgnoreCase(AppKeyValue.AC)) {
            binding.textViewSOCStartLabel.setVisibility(View.GONE);
            binding.textViewSOCStart.setVisibility(View.GONE);
            binding.textViewSOCEndLabel.setVisibility(View.GONE);
            binding.textViewSOCEnd.setVisibility(View.GONE);
        }

        binding.textViewDate.setText(Utils.localDateTime(chargingActivity.getStartDate()));
        binding.textViewSessionDuration.setText(Utils.time(context, chargingActivity.getDuration()));
        binding.textViewChargingTime.setText(Utils.time(context, chargingActivity.getChargeDuration()));
        binding.textViewIdleTime.setText(Utils.time(context, chargingActivity.getIdleTime()));

        // Charging cost and the fee rows below use the user's currency symbol. Port fee, dynamic
        // pricing and post price use the session's own currency symbol.
        binding.textViewChargingCost.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getChargingCost()));


        // Port Price
        Station.Port port = new Station.Port();
        // Builds a temporary Station.Port from the session's pricing so Utils.portPrice can format
        // it the same way it does station ports. The unit set here is also what the post-price
        // branch below checks.
        port.setPortPrice(chargingActivity.getPortPrice());
        port.setPortPriceUnit(chargingActivity.getPortPriceUnit());
        // With combination pricing, the unit is overwritten with "Com" and both price/unit pairs
        // are copied into the numbered fields. Because of this, the post-price check below falls
        // into its non-time branch.
        if (chargingActivity.getCombinationPricing()) {
            port.setPortPriceUnit("Com");
            port.setPortPrice1(chargingActivity.getPortPrice());
            port.setPortPriceUnit1(chargingActivity.getPortPriceUnit());
            port.setPortPrice2(chargingActivity.getPortPrice2());
            port.setPortPriceUnit2(chargingActivity.getPortPriceUnit2());
        }

        // Newlines in the formatted price are replaced with spaces so it fits on one row.
        binding.textViewPortFee.setText(Utils.portPrice(context, chargingActivity.getStationMode(), chargingActivity.getCurrencySymbol(), port).replace("\n"," "));

        // When the session has cost breakups, the port fee row is hidden and the sum of their
        // energy costs is shown as dynamic pricing. For example, breakups of 1.20, 0.80 and 2.50
        // show 4.50. The hidden port fee text is overwritten with the same sum.
        if (chargingActivity.getCostBreakups().size() > 0) {
            binding.textViewPortFeeLabel.setVisibility(View.GONE);
            binding.textViewPortFee.setVisibility(View.GONE);

            double sessionCost = 0;
            for (int i = 0; i < chargingActivity.getCostBreakups().size(); i++) {
                sessionCost += chargingActivity.getCostBreakups().get(i).getEnergyCost();
            }
            binding.textViewPortFee.setText(Utils.fromHtml(chargingActivity.getCurrencySymbol()) + Utils.currencyFormat(sessionCost));
            binding.textViewDynamicPricing.setText(Utils.fromHtml(chargingActivity.getCurrencySymbol()) + Utils.currencyFormat(sessionCost));

        } else {
            binding.textViewDynamicPricingLabel.setVisibility(View.GONE);
            binding.buttonDynamicPricing.setVisibility(View.GONE);
            binding.textViewDynamicPricing.setVisibility(View.GONE);
        }


        // Post Limit
        binding.textViewPostPriceLabel.setVisibility(View.GONE);
        binding.textViewPostPrice.setVisibility(View.GONE);
        if (chargingActivity.getPostPrice()) {
            binding.textViewPostPriceLabel.setVisibility(View.VISIBLE);
            binding.textViewPostPrice.setVisibility(View.VISIBLE);
            // A port unit of "hr" or "min" formats the limit as a duration. Any other unit,
            // including "Com", formats it as an energy amount followed by the unit name. Both
            // labels use the session's original unit, not the port's unit.
            if (port.getPortPriceUnit().equalsIgnoreCase("hr") || port.getPortPriceUnit().equalsIgnoreCase("min")) {
                binding.textViewPostPriceLabel.setText(String.format(context.getString(R.string.after_s), Utils.time(context, chargingActivity.getPostPriceLimit())) + " " + Utils.fromHtml(chargingActivity.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getPostPortPricePerUnit()) + "/" + Utils.string(context, chargingActivity.getPortPriceUnit()));
            } else {
                binding.textViewPostPriceLabel.setText(String.format(context.getString(R.string.after_s), Utils.kWhFormat(chargingActivity.getPostPriceLimit())) + " " + Utils.string(context, chargingActivity.getPortPriceUnit()) + " " + Utils.fromHtml(chargingActivity.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getPostPortPricePerUnit()) + "/" + Utils.string(context, chargingActivity.getPortPriceUnit()));
            }
            binding.textViewPostPrice.setText(Utils.fromHtml(chargingActivity.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getPostPortCost()));
        }

        binding.textViewIdleFee.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getIdleFee()));
        binding.textViewTransactionFee.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTransactionFee()));

        binding.textViewProcessingFee.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getPaymentIntentFee()));

        binding.textViewSalesTaxLabel.setText(String.format(getString(R.string.sales_tax_s), Utils.percentage(chargingActivity.getSaleTaxPercentage()) + "%"));
        binding.textViewSalesTax.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getSaleTax()));

        binding.textViewTotalCost.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTotalAmount()));
        // Total paid is always the session's total amount. The total-cost row may be changed below
        // to add a monetary reward back in.
        binding.textViewTotalPaid.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTotalAmount()));

        // Reward types are matched case-insensitively, and a row is shown only when the value is
        // above zero. For AMOUNT and FIRST_CHARGE rewards, total cost becomes total plus reward: a
        // total of 8.00 with a 2.00 reward shows cost 10.00, reward -2.00 and paid 8.00. KWH and
        // TIME rewards leave total cost equal to the total amount.
        if (chargingActivity.getRewardType().equalsIgnoreCase(AppKeyValue.AMOUNT) && chargingActivity.getRewardValue() > 0) {
            binding.textViewRewardLabel.setText(getString(R.string.reward_wallet));
            binding.textViewReward.setText("-" + Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getRewardValue()));
            binding.textViewTotalCost.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTotalAmount() + chargingActivity.getRewardValue()));
        } else if (chargingActivity.getRewardType().equalsIgnoreCase(AppKeyValue.KWH) && chargingActivity.getRewardValue() > 0) {
            binding.textViewRewardLabel.setText(getString(R.string.free_kw));
            binding.textViewReward.setText(String.format(getString(R.string.s_kw), Utils.kWFormat(chargingActivity.getRewardValue())));
        } else if (chargingActivity.getRewardType().equalsIgnoreCase(AppKeyValue.TIME) && chargingActivity.getRewardValue() > 0) {
            binding.textViewRewardLabel.setText(getString(R.string.free_time));
            binding.textViewReward.setText(Utils.timeToHourMinute(context, chargingActivity.getRewardValue()));
        } else if (chargingActivity.getRewardType().equalsIgnoreCase(AppKeyValue.FIRST_CHARGE) && chargingActivity.getRewardValue() > 0) {
            binding.textViewRewardLabel.setText(getString(R.string.free_charging_session));
            binding.textViewReward.setText("-" + Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getRewardValue()));
            binding.textViewTotalCost.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getTotalAmount() + chargingActivity.getRewardValue()));
        } else {
            binding.textViewRewardLabel.setVisibility(View.GONE);
            binding.textViewReward.setVisibility(View.GONE);
        }


        // All optional fee and tax-breakup rows are hidden first and then re-shown only under the
        // conditions below, so a row that was shown earlier does not stay visible by mistake.
        binding.textViewProcessingFeeLabel.setVisibility(View.GONE);
        binding.textViewProcessingFee.setVisibility(View.GONE);
        binding.textViewSalesTaxBreakupLabel1.setVisibility(View.GONE);
        binding.textViewSalesTaxBreakup1.setVisibility(View.GONE);
        binding.textViewSalesTaxBreakupLabel2.setVisibility(View.GONE);
        binding.textViewSalesTaxBreakup2.setVisibility(View.GONE);
        binding.textViewCESSLabel.setVisibility(View.GONE);
        binding.textViewCESS.setVisibility(View.GONE);

        // The processing fee row appears only when the fee is positive; a zero fee stays hidden.
        if (chargingActivity.getPaymentIntentFee() > 0) {
            binding.textViewProcessingFeeLabel.setVisibility(View.VISIBLE);
            binding.textViewProcessingFee.setVisibility(View.VISIBLE);
        }


        // For INR, the generic sales-tax label set earlier is overwritten. Its percentage is CGST%
        // plus SGST%, with cess excluded, so 9 and 9 give an "18%" label, and its amount is cgst
        // plus sgst. The combined row and both breakup rows appear only when that sum is above
        // zero. The cess row depends only on its own percentage.
        if (chargingActivity.getCurrencyCode().equalsIgnoreCase(AppKeyValue.INR)) {
            binding.textViewSalesTaxLabel.setVisibility(View.GONE);
            binding.textViewSalesTax.setVisibility(View.GONE);

            double tax = chargingActivity.getCgstPercentage() + chargingActivity.getSgstPercentage();
            double amount = chargingActivity.getCgst() + chargingActivity.getSgst();

            binding.textViewSalesTaxLabel.setText(String.format(getString(R.string.sales_tax_s), Utils.percentage(tax) + "%"));
            binding.textViewSalesTax.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(amount));

            binding.textViewSalesTaxBreakupLabel1.setText(String.format(getString(R.string.CGST_per_s), Utils.percentage(chargingActivity.getCgstPercentage()) + "%"));
            binding.textViewSalesTaxBreakup1.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getCgst()));

            binding.textViewSalesTaxBreakupLabel2.setText(String.format(getString(R.string.SGST_per_s), Utils.percentage(chargingActivity.getSgstPercentage()) + "%"));
            binding.textViewSalesTaxBreakup2.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getSgst()));

            binding.textViewCESSLabel.setText(String.format(getString(R.string.CESS_per_s), Utils.percentage(chargingActivity.getCessPercentage()) + "%"));
            binding.textViewCESS.setText(Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(chargingActivity.getCess()));


            if (tax > 0) {
                binding.textViewSalesTaxLabel.setVisibility(View.VISIBLE);
                binding.textViewSalesTax.setVisibility(View.VISIBLE);

                binding.textViewSalesTaxBreakupLabel1.setVisibility(View.VISIBLE);
                binding.textViewSalesTaxBreakup1.setVisibility(View.VISIBLE);
                binding.textViewSalesTaxBreakupLabel2.setVisibility(View.VISIBLE);
                binding.textViewSalesTaxBreakup2.setVisibility(View.VISIBLE);
            }

            if (chargingActivity.getCessPercentage() > 0) {
                binding.textViewCESSLabel.setVisibility(View.VISIBLE);
                binding.textViewCESS.setVisibility(View.VISIBLE);
            }
        }

        // The email-receipt button is shown only for completed transactions; the receipt-status
        // observer can hide it afterwards.
        if (chargingActivity.getTransactionStatus().equalsIgnoreCase(AppKeyValue.COMPLETED)) {
            binding.buttonSendEmailReceipt.setVisibility(View.VISIBLE);
        } else {
            binding.buttonSendEmailReceipt.setVisibility(View.GONE);
        }
    }

    /**
     * A new sheet and adapter are built on every tap. The list is a single-column grid of the
     * session's cost breakups, shown in the session's currency symbol.
     */
    private void bottomSheetCostBreakup(Activity activity) {
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);

        LayoutBottomSheetRecyclerViewBinding bottomSheetBinding = LayoutBottomSheetRecyclerViewBinding.inflate(LayoutInflater.from(activity), null, false);
        bottomSheetBinding.textViewHeading.setText(getString(R.string.dynamic_pricing));

        bottomSheetBinding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        bottomSheetBinding.recyclerView.setAdapter(new DynamicPriceBreakupAdapter(activity, chargingActivity.getCostBreakups(), chargingActivity.getCurrencySymbol()));
        bottomSheetBinding.recyclerView.hasFixedSize();

        // More than seven rows pins the list height to the screen height minus the navigation and
        // status bar heights. For example, 2400 px minus 130 and 80 gives 2190 px. If either
        // lookup throws, the height falls back to 800 px. With seven or fewer rows, the layout's
        // own height is kept.
        if (chargingActivity.getCostBreakups().size() > 7) {
            int displayHeight = 800;
            try {
                displayHeight = Resources.getSystem().getDisplayMetrics().heightPixels - (Utils.getNavigationBarHeight(this) + Utils.getStatusBarHeight(this));
            } catch (Exception e) {
            }
            bottomSheetBinding.recyclerView.getLayoutParams().height = displayHeight;
        }

        bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        bottomSheetDialog.show();
    }

}
