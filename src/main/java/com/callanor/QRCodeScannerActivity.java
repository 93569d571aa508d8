/*
 * Shows a camera screen that scans QR codes with the CodeScanner library and turns a scanned URL
 * into a station lookup. The decode callback moves to the UI thread and checks the text with
 * Validate.isValidURL. It then keeps the segment after the last "/" and passes it to
 * SearchViewModel.stationIdFromQRReferNo. Any other outcome, including an exception, shows the
 * same invalid-QR alert. The camera preview starts in onResume and when the scanner view is
 * tapped, and its resources are released in onPause. The screen finishes when CommonViewModel's
 * close-activity name matches this class.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.callanor.databinding.ActivityQrcodeScannerBinding;
import com.callanor.utils.Alert;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.utils.Validate;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.SearchViewModel;
import com.google.zxing.Result;

/**
 * This class reacts while the user opens the QR code scanner camera for scanning.
 * When the user scans a code, this class looks up the station from the last part of the scanned URL.
 */
public class QRCodeScannerActivity extends AppCompatActivity {

    private ActivityQrcodeScannerBinding binding;
    private CommonViewModel commonViewModel;
    private SearchViewModel searchViewModel;
    /**
     * Created in onCreate, which always runs before onResume and onPause touch it.
     */
    private CodeScanner codeScanner;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding = ActivityQrcodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Bind Activity Layout
        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        //Scanner
        codeScanner = new CodeScanner(this, binding.codeScannerView);
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // Handling is posted to the UI thread because it shows dialogs and calls the view
                // model, and the callback is not assumed to run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (result != null) {
                                // The decoded text is what gets treated as the URL.
                                String url = result.toString();
                                if (Validate.isValidURL(url)) {
                                    if (url.length() > 0) {
                                        // Keep only the part after the last "/"
                                        url = url.substring(url.lastIndexOf("/") + 1, url.length());
                                        if (url.length() > 0) {
                                            // The extracted reference is looked up through the
                                            // search view model, which also receives the common
                                            // view model.
                                            searchViewModel.stationIdFromQRReferNo(QRCodeScannerActivity.this, url, commonViewModel);
                                        } else {
                                            Alert.alertCustomDone(QRCodeScannerActivity.this, null,
                                                    getString(R.string.invalid_QR_code),
                                                    commonViewModel, null);
                                        }
                                    } else {
                                        Alert.alertCustomDone(QRCodeScannerActivity.this, null,
                                                getString(R.string.invalid_QR_code),
                                                commonViewModel, null);
                                    }
                                } else {
                                    Alert.alertCustomDone(QRCodeScannerActivity.this, null,
                                            getString(R.string.invalid_QR_code),
                                            commonViewModel, null);
                                }
                            } else {
                                Alert.alertCustomDone(QRCodeScannerActivity.this, null,
                                        getString(R.string.invalid_QR_code),
                                        commonViewModel, null);
                            }
                        } catch (Exception e) {
                            // Any exception raised while handling a result shows the same
                            // invalid-QR alert instead of crashing the scanner.
                            Alert.alertCustomDone(QRCodeScannerActivity.this, null,
                                    getString(R.string.invalid_QR_code),
                                    commonViewModel, null);
                        }
                    }
                });
            }
        });
        binding.codeScannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                // Tapping the scanner view starts the camera preview again.
                codeScanner.startPreview();
            }
        });
        binding.textViewSearchStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                // Lets the user search for a station manually instead of scanning.
                startActivity(new Intent(getBaseContext(), SearchStationActivity.class));
            }
        });

        //Other
        commonViewModel.getCloseActivityClassName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String closeActivityName) {
                try {
                    // The scanner closes itself when another screen posts this class name. The
                    // name is cleared first so the same request is not acted on twice.
                    if (closeActivityName.equalsIgnoreCase(QRCodeScannerActivity.class.getName())) {
                        commonViewModel.setCloseActivityClassName("");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts on every resume, pairing with the release in onPause.
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Camera resources are freed before the activity pauses so the camera is not held while
        // the screen is in the background.
        codeScanner.releaseResources();
        super.onPause();
    }
}
