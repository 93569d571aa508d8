/*
 * A screen for adding an RFID card. Two buttons open the same bottom sheet, one for typing the
 * number and one for reading it over NFC. Its submit button builds a RFID.NewRFIDCard and passes
 * it to RFIDViewModel.addNewRFIDCard along with this activity's CommonViewModel. The activity
 * finishes itself once that view model's close-activity class name equals this class's name. NFC
 * reader mode is switched on when an NFC sheet opens and off through that sheet's dismiss
 * listener.
 */
package com.callanor;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.databinding.ActivityRfidAddCardBinding;
import com.callanor.databinding.LayoutBottomSheetAddRfidManuallyBinding;
import com.callanor.model.RFID;
import com.callanor.utils.Alert;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.Calculate;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.RFIDViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Adds an RFID card to the user's list, typed in by hand or read from the card held to the phone.
 * Both ways end in the same sheet, where the card can be activated at once.
 */
public class RFIDAddCardActivity extends AppCompatActivity {

    private ActivityRfidAddCardBinding binding;
    private RFIDViewModel rfidViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Replaced on every click of either add button, so it refers only to the sheet opened last.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Null on a device without NFC. The read button is hidden then, so the click handler below,
     * which calls isEnabled on it, cannot be reached.
     */
    private NfcAdapter nfcAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context goes through LocaleHelper.onAttach before the activity uses it, so every
        // resource lookup here goes through the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity. The same CommonViewModel instance is later
        // handed to addNewRFIDCard, which lets the observer below see the value it sets.
        rfidViewModel = new ViewModelProvider(this).get(RFIDViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        binding = ActivityRfidAddCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A phone without NFC has no adapter, and so no way to read a card.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            binding.buttonReadNFCKey.setVisibility(View.GONE);
        }

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        binding.buttonAddKeyManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                bottomSheetAddCard(RFIDAddCardActivity.this, false);
            }
        });

        binding.buttonReadNFCKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // An adapter that exists but is switched off leads to the NFC settings prompt
                // instead of a sheet that could not read anything.
                if (nfcAdapter.isEnabled()) {
                    bottomSheetAddCard(RFIDAddCardActivity.this, true);
                } else {
                    Alert.alertToNFCSettings(RFIDAddCardActivity.this);
                }
            }
        });

        // Observed with the activity as lifecycle owner, so the callback runs only while the
        // activity is started and is removed when it is destroyed.
        commonViewModel.getCloseActivityClassName()
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String className) {
                                try {
                                    // Set when the user confirms the card added; the list shows
                                    // it when it resumes.
                                    if (className.equalsIgnoreCase(RFIDAddCardActivity.class.getName())) {
                                        // Cleared before finishing so the stored value no longer
                                        // names this class, and a repeated delivery of it does
                                        // nothing.
                                        commonViewModel.setCloseActivityClassName("");
                                        finish();
                                    }
                                } catch (Exception e) {}
                            }
                        }
                );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The card's number and whether to activate it. With nfc the sheet asks for the card to be held
     * to the phone, and the card's id read fills the number, as hex in the order the card sends it.
     */
    private void bottomSheetAddCard(Context context, boolean nfc) {

        // A new dialog and layout for each call. Nothing from an earlier sheet is reused.
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialogTheme);
        LayoutBottomSheetAddRfidManuallyBinding layoutBinding = LayoutBottomSheetAddRfidManuallyBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
        );

        if (nfc) {
            // Reader mode stays on while this screen is in front, until the sheet is closed. Tags
            // come on a thread of the NFC service.
            nfcAdapter.enableReaderMode(
                    this,
                    tag -> runOnUiThread(() -> layoutBinding.editTextRFIDHex.setText(
                            Calculate.toReversedHex(tag.getId()).replace(" ", "").toUpperCase())),
                    NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B |
                            NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V,
                    null
            );
            // Only the NFC branch sets this listener, so closing a manual sheet leaves reader mode
            // alone.
            bottomSheetDialog.setOnDismissListener(dialog -> nfcAdapter.disableReaderMode(RFIDAddCardActivity.this));
        } else {
            // The manual sheet hides the touch image, since no card is read there.
            layoutBinding.imageViewTouch.setVisibility(View.GONE);
        }

        layoutBinding.buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                Utils.hideKeyBoard(RFIDAddCardActivity.this);

                RFID.NewRFIDCard newRFIDCard = new RFID.NewRFIDCard();
                // The number is sent as typed or as read. Its length and digits are not checked
                // here.
                newRFIDCard.rfidHex = layoutBinding.editTextRFIDHex.getText().toString();
                // A checked box sends AppKeyValue.ACTIVATED, and an unchecked box sends
                // NOT_ACTIVATED.
                newRFIDCard.status = layoutBinding.checkBoxActivate.isChecked() ?
                        AppKeyValue.ACTIVATED : AppKeyValue.NOT_ACTIVATED;
                // The context passed in is this activity. commonViewModel is the instance that the
                // onCreate observer watches.
                rfidViewModel.addNewRFIDCard(context, newRFIDCard, commonViewModel);
            }
        });

        bottomSheetDialog.setContentView(layoutBinding.getRoot());
        bottomSheetDialog.show();
        // The parent of the layout root is the sheet container that the dialog made in
        // setContentView. Setting STATE_EXPANDED opens the sheet fully instead of at its peek
        // height.
        BottomSheetBehavior.from((View) layoutBinding.getRoot().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
