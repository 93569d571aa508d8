/*
 * Shows the user's saved Stripe cards and lets them add a card, pick a default card, turn auto
 * reload on or off, or delete a card. onCreate wires observers on two activity-scoped view models,
 * then asks PaymentViewModel for the card list. Each list emission builds a new CreditCardAdapter,
 * which gets the current bottom sheet and CommonViewModel. Menu choices come back through
 * CommonViewModel's selected menu, and this activity dispatches them by title into confirmation
 * dialogs or payment calls. Error and close-screen signals flow through LiveData too, and each
 * observer resets its value once it has handled it.
 */
package com.callanor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.CreditCardAdapter;
import com.callanor.databinding.ActivityManageCardBinding;
import com.callanor.databinding.LayoutAlertAutoReloadBinding;
import com.callanor.databinding.LayoutAlertYesNoBinding;
import com.callanor.databinding.LayoutBottomSheetStripeBinding;
import com.callanor.model.AutoReload;
import com.callanor.model.CreditCard;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.Menu;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ManageCardActivity extends AppCompatActivity {

    private ActivityManageCardBinding binding;
    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;
    /**
     * Shared by the adapter, the menu observer and stripeCard. stripeCard replaces it, so an
     * adapter built later gets whichever instance the field holds when the list arrives.
     */
    private BottomSheetDialog bottomSheetDialog;



    @Override
    protected void attachBaseContext(Context newBase) {

        // The base context is swapped for the one LocaleHelper returns before super runs, so every
        // getString call in this activity resolves against that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this activity. CommonViewModel is passed into the payment
        // calls along with PaymentViewModel itself.
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        paymentViewModel =  new ViewModelProvider(this).get(PaymentViewModel.class);
        binding = ActivityManageCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created up front so the adapter and the menu observer get a non-null dialog even if the
        // add-card sheet has never been opened.
        bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomDialogTheme);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.hasFixedSize();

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
                // Retry repeats the same card-list request that ends onCreate.
                paymentViewModel.stripeCreditCardList(ManageCardActivity.this,commonViewModel);
            }
        });

        binding.imageButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stripeCard(ManageCardActivity.this);
            }
        });

        // The list stays hidden until a non-empty list arrives. Progress is set to false before
        // the observers attach because the list observer unboxes getProgress().getValue(), which
        // would throw on null.
        binding.recyclerView.setVisibility(View.GONE);
        paymentViewModel.setProgress(false);
        paymentViewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isProgress) {
                // A null Boolean would throw on unboxing, and the empty catch swallows that.
                try {
                    if (isProgress) {
                        binding.layout_2.progress.setVisibility(View.VISIBLE);
                    } else {
                        binding.layout_2.progress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

        });

        paymentViewModel.getCreditCardList().observe(this, new Observer<ArrayList<CreditCard>>() {
            @Override
            public void onChanged(ArrayList<CreditCard> creditCards) {
                try {

                    // A list is only handled once progress is false, and a null list is ignored.
                    // With 3 cards the adapter is shown and the error layout hidden. With 0 cards
                    // while online, an ErrorIdentifier built with true is posted for the error
                    // observer. While offline, nothing changes here.
                    if (!paymentViewModel.getProgress().getValue() && creditCards != null) {
                        if (creditCards.size() > 0) {
                            // A new adapter is built on every emission rather than updating the
                            // old one.
                            CreditCardAdapter creditCardAdapter = new CreditCardAdapter(ManageCardActivity.this,creditCards,bottomSheetDialog,commonViewModel);
                            binding.recyclerView.setAdapter(creditCardAdapter);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.layout_2.constraintLayoutError.setVisibility(View.GONE);

                        } else {
                            if(Connectivity.isOnline(ManageCardActivity.this)) {
                                paymentViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        paymentViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {

                try {
                    // Only these four failure flags reach Utils.errorHandler, which is given the
                    // list, progress and error views to switch between.
                    if(errorIdentifier.isNetworkFailed() ||
                            errorIdentifier.isServerFailed() ||
                            errorIdentifier.isConnectionTimeout() ||
                            errorIdentifier.isRecordNotFound())
                    {
                        Utils.errorHandler(ManageCardActivity.this,errorIdentifier,binding.recyclerView,
                                binding.layout_2.progress,binding.layout_2.constraintLayoutError,binding.layout_2.imageViewError,
                                binding.layout_2.textViewError,binding.layout_2.buttonErrorRetry);
                        //reset errorIdentifier
                        paymentViewModel.setErrorIdentifier(new ErrorIdentifier());

                    }




                } catch (Exception e) {
                }

            }
        });

        commonViewModel.getMenuSelected().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(Menu menu) {
                if(menu!=null){
                    try {
                        if(bottomSheetDialog!=null){
                            // Any open bottom sheet is dismissed before the chosen action runs.
                            bottomSheetDialog.cancel();
                        }
                        // Only menus whose class object is this activity are acted on. Others are
                        // just reset at the end.
                        if(menu.getClassObject().getName().equalsIgnoreCase(ManageCardActivity.class.getName())){
                            // The card is copied from the current list at the menu's position. A
                            // missing list or an out-of-range position throws into the empty
                            // catch, which also skips the reset below.
                            CreditCard creditCard = new CreditCard(paymentViewModel.getCreditCardList().getValue().get(menu.getSelectedItemPosition()));

                            // The auto-reload request is prefilled from config: the minimum amount
                            // and the first recurring amount. The card number has
                            // AppKeyValue.CARD_MASK stripped out. This happens for every action,
                            // though only the two auto-reload branches use it.
                            AutoReload autoReload = new AutoReload();
                            autoReload.setAmount(AppConfig.CONFIG.getAutoReloadMinAmount());
                            autoReload.setRecurringAmount(AppConfig.CONFIG.getRecurringAmountList().get(0).getAmount());
                            autoReload.setCardNo(creditCard.getCardNo().replace(AppKeyValue.CARD_MASK,""));
                            autoReload.setCardId(creditCard.getCardId());
                            // Actions are matched by comparing the menu title with localized
                            // strings, ignoring case.
                            if(menu.getTitle().equalsIgnoreCase(getString(R.string.set_as_default_card))){
                                creditCard.setDefaultCard(true);
                                paymentViewModel.saveStripeDefaultCard(ManageCardActivity.this,creditCard,commonViewModel, paymentViewModel);
                            }
                            else if(menu.getTitle().equalsIgnoreCase(getString(R.string.enable_auto_reload))){
                                autoReload.setFlag(true);
                                alertAutoReload(ManageCardActivity.this,autoReload);
                            }
                            else if(menu.getTitle().equalsIgnoreCase(getString(R.string.disable_auto_reload))){
                                autoReload.setFlag(false);
                                alertAutoReload(ManageCardActivity.this,autoReload);
                            }
                            else if(menu.getTitle().equalsIgnoreCase(getString(R.string.delete))){
                                // Deletion is offered only when the balance is not negative. A
                                // balance of 0 opens the confirmation, while -5 shows the
                                // pay-due-amount alert instead.
                                if(User.getAccountBalance()>=0){
                                    alertDelete(ManageCardActivity.this,creditCard);
                                }
                                else{
                                    Alert.alertCustomDone(ManageCardActivity.this,null,getString(R.string.pay_due_amount_to_delete_card));
                                }

                            }
                        }
                        // The selection is cleared with an empty Menu so that a redelivered value
                        // does not repeat the action.
                        commonViewModel.setMenuSelected(new Menu());
                    } catch (Exception e) {
                    }

                }

            }
        });

        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String className) {
                try {
                    // A null class name throws into the catch. The value is set to an empty string
                    // before finish, so a later observer of this LiveData does not close again.
                    if (className.equalsIgnoreCase(ManageCardActivity.class.getName())) {
                        //reset clear action
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }

                } catch (Exception e) {
                }

            }
        });
        // Requested after all observers are attached, so its progress, list and error results all
        // reach them.
        paymentViewModel.stripeCreditCardList(this,commonViewModel);
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*
            session expired
         */
        if(!User.session()){
            finish();
        }
    }

    private void stripeCard(Activity activity){

        // Each call inflates a fresh sheet and overwrites the shared field, so the menu observer
        // cancels this newest one.
        bottomSheetDialog = new BottomSheetDialog(activity,R.style.BottomDialogTheme);
        LayoutBottomSheetStripeBinding layoutBinding = LayoutBottomSheetStripeBinding.inflate(LayoutInflater.from(activity),null,false);
        //autoreload
        layoutBinding.checkBoxAutoReload.setChecked(false);
        layoutBinding.textViewAutoReloadInfo.setVisibility(View.GONE);
        // The info text is filled in with the currency symbol plus the minimum and first recurring
        // amounts. It stays hidden until the checkbox is ticked.
        layoutBinding.textViewAutoReloadInfo.setText(String.format(getString(R.string.s_will_be_loaded_to_wallet_once_balance_drop_s),
                Utils.fromHtml(User.getCurrencySymbol())+Utils.currencyFormat(AppConfig.CONFIG.getAutoReloadMinAmount()),
                Utils.fromHtml(User.getCurrencySymbol())+Utils.currencyFormat(AppConfig.CONFIG.getRecurringAmountList().get(0).getAmount())));

        layoutBinding.buttonPay.setText(getString(R.string.submit));
        //auto reload
        layoutBinding.checkBoxAutoReload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    layoutBinding.textViewAutoReloadInfo.setVisibility(View.VISIBLE);
                }
                else{
                    layoutBinding.textViewAutoReloadInfo.setVisibility(View.GONE);
                }
            }
        });

        layoutBinding.buttonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);

                // A null getCardParams result means the widget did not accept the entered card, so
                // only the invalid-details alert is shown.
                if(layoutBinding.cardInputWidget.getCardParams()!=null) {
                    // The auto-reload checkbox state is passed along with the card widget, so one
                    // submit can both add the card and enable reloading.
                    paymentViewModel.createStripeToken(activity,layoutBinding.cardInputWidget,layoutBinding.checkBoxAutoReload.isChecked(),true,0,AppKeyValue.CARD,commonViewModel,null, paymentViewModel);
                    // The sheet closes as soon as the token request is started; it does not wait
                    // for the result.
                    bottomSheetDialog.cancel();
                }
                else{
                    Alert.alertCustomDone(activity,null,getString(R.string.invalid_card_details));
                }

            }
        });
        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
    }



    /**
     * Shows a remove/cancel confirmation for one card; only the positive button triggers the
     * delete, using the card's id.
     */
    private void alertDelete(Context context, CreditCard creditCard){

        try {
            /*
                dialog
             */
            Dialog dialog = new Dialog(context,R.style.AlertDialogStyle);
            final LayoutAlertYesNoBinding layoutBinding = Alert.layoutBinding(dialog,getString(R.string.do_you_want_to_remove_card),getString(R.string.remove),getString(R.string.cancel));
            layoutBinding.imageView.setImageResource(R.drawable.img_warning);

            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    // The dialog closes before the delete request so it cannot be pressed twice.
                    dialog.cancel();
                    paymentViewModel.deleteStripeCard(context,creditCard.getCardId(),commonViewModel, paymentViewModel);
                }
            });
            dialog.show();
        }
        catch (Exception e){
        }
    }



    /**
     * The same dialog serves both toggles; autoReload's flag, set by the menu observer, picks the
     * wording.
     */
    private void alertAutoReload(Context context, AutoReload autoReload){

        try {
           /*
                dialog
             */
            Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
            String message1 = getString(R.string.do_you_want_to_enable_auto_reload);
            String message2 = String.format(getString(R.string.s_will_be_loaded_to_wallet_once_balance_drop_s),
                    Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getAutoReloadMinAmount()),
                    Utils.fromHtml(User.getCurrencySymbol()) + Utils.currencyFormat(AppConfig.CONFIG.getRecurringAmountList().get(0).getAmount()));
            // Disabling shows only the question, with an empty second line, since the amounts only
            // describe what enabling does.
            if (autoReload.getFlag()==false) {
                message1 = getString(R.string.do_you_want_to_disable_auto_reload);
                message2 = "";
            }

            final LayoutAlertAutoReloadBinding layoutBinding = Alert.layoutBinding(dialog, message1,
                    message2, context.getString(R.string.confirm), context.getString(R.string.cancel));
            layoutBinding.buttonPostiive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.avoidDoubleClick(view);
                    dialog.cancel();
                    // The request carries the flag, the amounts and the card fields prefilled by
                    // the menu observer.
                    paymentViewModel.saveStripeAutoReload(context, autoReload, false, false, 0, commonViewModel, paymentViewModel);

                }
            });

            dialog.show();
        }
        catch (Exception e){
        }
    }


}
