/*
 * Shows the user's transaction history, fetched through the payment view model, with loading and
 * error states drawn in one shared included layout. onCreate wires the views and registers
 * LiveData observers for progress, the list, the error identifier and a close request, and only
 * then starts the fetch. The progress observer hides the list and error panel on every change. The
 * list observer shows a non-empty result once loading is over, or raises an error when an empty
 * result arrives while online. The error observer hands any set failure flag to Utils.errorHandler
 * and resets it, and onResume closes the screen when there is no session.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanor.adapter.TransactionHistoryAdapter;
import com.callanor.databinding.ActivityTransactionHistoryBinding;
import com.callanor.model.ErrorIdentifier;
import com.callanor.model.TransactionHistory;
import com.callanor.model.User;
import com.callanor.utils.Connectivity;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public class TransactionHistoryActivity extends AppCompatActivity {

    private ActivityTransactionHistoryBinding binding;

    private CommonViewModel commonViewModel;
    private PaymentViewModel paymentViewModel;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping happens here, before onCreate inflates any layout, so every later resource
        // lookup goes through the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity, so they outlive configuration changes and
        // keep the fetched state across rotation.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Vertical and not reversed, so the first transaction in the list is drawn at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.hasFixedSize();


        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.layout_2.buttonErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Retry runs the same fetch as the initial load at the end of onCreate, passing
                // commonViewModel along.
                paymentViewModel.transactionHistory(TransactionHistoryActivity.this,commonViewModel);

            }
        });

        // The list stays hidden until the list observer receives a non-empty result.
        binding.recyclerView.setVisibility(View.GONE);

        // Seeding progress with false gives the list observer's getProgress().getValue() a
        // non-null Boolean to unbox.
        paymentViewModel.setProgress(false);


        paymentViewModel.getProgress().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean progress) {
                try{

               if(progress){
                   binding.layout_2.progress.setVisibility(View.VISIBLE);
               }else {
                   binding.layout_2.progress.setVisibility(View.GONE);
               }
                    // Any progress change, on or off, hides both the list and the error panel; the
                    // list observer shows the list again only after loading has ended.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);

                } catch (Exception exception){

                }
            }
        });


        paymentViewModel.getTransactionHistoryList().observe(this, new Observer<ArrayList<TransactionHistory>>() {

            @Override
            public void onChanged(ArrayList<TransactionHistory> transactionHistories) {
                try{
            // A result is applied only when loading is finished and the list is non-null; a list
            // delivered while progress is still true is ignored here.
            if (!paymentViewModel.getProgress().getValue() && transactionHistories!=null) {
                if(transactionHistories.size()>0) {
                    // A new adapter is built for each delivered list instead of updating the old
                    // one.
                    binding.recyclerView.setAdapter(new TransactionHistoryAdapter(TransactionHistoryActivity.this, transactionHistories));
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.layout_2.constraintLayoutError.setVisibility(View.GONE);

                }else {
                    // An empty result becomes an error only while the device is online; offline,
                    // nothing is raised from here.
                    if(Connectivity.isOnline(TransactionHistoryActivity.this)) {
                        paymentViewModel.setErrorIdentifier(new ErrorIdentifier(true));
                    }
                }

            }


        } catch (Exception exception){

        }
    }
        });


        paymentViewModel.getErrorIdentifier().observe(this, new Observer<ErrorIdentifier>() {
            @Override
            public void onChanged(ErrorIdentifier errorIdentifier) {
                try{

                // Only these four flags trigger the error UI, so a blank identifier like the reset
                // one below passes through without effect.
                if(errorIdentifier.isNetworkFailed() || errorIdentifier.isServerFailed() || errorIdentifier.isConnectionTimeout() || errorIdentifier.isRecordNotFound()){
                    Utils.errorHandler(TransactionHistoryActivity.this,errorIdentifier,binding.recyclerView,binding.layout_2.progress,binding.layout_2.constraintLayoutError,binding.layout_2.imageViewError,binding.layout_2.textViewError,binding.layout_2.buttonErrorRetry);

                    // Resetting to a blank identifier keeps the same failure from being shown
                    // again when LiveData redelivers its last value, for example after the
                    // activity is recreated.
                    paymentViewModel.setErrorIdentifier(new ErrorIdentifier());
                }

            } catch (Exception exception){

            }
            }
        });



        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                try{
                    // The name is cleared before finishing so a fresh instance of this screen does
                    // not close itself on redelivery; a null value throws inside the try and is
                    // ignored.
                    if(value.equalsIgnoreCase(TransactionHistoryActivity.class.getName())){
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception exception){

                }
            }
        });

        paymentViewModel.transactionHistory(this,commonViewModel);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to this screen after the session ends closes it.
        if(!User.session()){
            finish();
        }
    }

}
