/*
 * Offers to save a pass into Google Wallet through the Google Pay API client. onCreate creates the
 * PayClient and checks API availability, and the save button is shown only when the status is 0.
 * The button reads a JSON asset, checks and reserializes it with JSONObject, and passes it to
 * savePasses with request code 101. The outcome arrives in onActivityResult, which shows a
 * success, error or generic alert. onResume closes the screen when there is no session.
 */
package com.callanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.callanor.databinding.ActivityVirtualNfccardBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppLogger;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class VirtualNFCCardActivity extends AppCompatActivity {

    private ActivityVirtualNfccardBinding binding;
    private PayClient walletClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityVirtualNfccardBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        walletClient = Pay.getClient(this);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);
                onBackPressed();
            }
        });

        // Request code 101 must match the check in onActivityResult; readJsonFile returns an empty
        // string when the asset is missing or not valid JSON.
        binding.button.setOnClickListener(view1 -> walletClient.savePasses(readJsonFile("googleWalletPass.json"), VirtualNFCCardActivity.this, 101));

        fetchCanAddPassesToGoogleWallet();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here.
        if (requestCode == 101) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Pass saved successfully

                    AppLogger.log("savePass",new Gson().toJson(data));

                    // The success text is a fixed string, not a string resource.
                    Alert.alertCustomDone(VirtualNFCCardActivity.this, null, "Added successfully");

                    break;
                case Activity.RESULT_CANCELED:
                    // User cancelled the request
                    break;
                case 2:
                    // Save error reported by the Pay API
                    if (data != null) {
                        // The message comes from the result intent's extra and is shown and logged
                        // as received.
                        String apiErrorMessage = data.getStringExtra("extra_api_error_message");

                        Alert.alertCustomDone(VirtualNFCCardActivity.this, null, apiErrorMessage);

                        AppLogger.log("savePass",new Gson().toJson(apiErrorMessage));

                    }
                    break;
                default:
                    // Any result code other than the three handled above shows the generic error
                    // alert.
                    Alert.alertCustomDone(VirtualNFCCardActivity.this, null, getString(R.string.error));
                    // Handle unexpected failures
            }
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!User.session()){
            finish();
        }

    }


    private void fetchCanAddPassesToGoogleWallet() {
        // A status of 0 shows the button; any other status hides it and shows a snackbar.
        walletClient.getPayApiAvailabilityStatus(2)
                .addOnSuccessListener(integer -> {
                    if (integer == 0) {
                        binding.button.setVisibility(View.VISIBLE);
                    } else {
                        // Hide the button and show an error message
                        binding.button.setVisibility(View.GONE);
                        Alert.snackbarOk(binding.button,"google_wallet_not_supported");
                    }
                })
                .addOnFailureListener(
                        e -> {
                            // On a failed check the button keeps its layout visibility and only
                            // the message is shown.
                            Alert.snackbarOk(binding.button,getString(R.string.something_went_wrong));
                        });
    }

    private String readJsonFile(String fileName) {
        // Lines are joined without separators, which keeps JSON valid because line breaks in JSON
        // are only whitespace.
        StringBuffer jsonBuffer = new StringBuffer();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open(fileName)));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                jsonBuffer.append(mLine);
            }
        } catch (IOException e) {
            // On a read error the trace is printed and whatever was read so far still goes on to
            // parsing.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        String resultJsonObject = jsonBuffer.toString();


        try {
            // Parsing and reserializing checks the text and returns it in compact form; an empty
            // buffer or invalid JSON throws and turns the result into an empty string.
            JSONObject jsonObject = new JSONObject(resultJsonObject);
            resultJsonObject = jsonObject.toString();
        } catch (Exception e) {
            resultJsonObject = "";

        }


        return resultJsonObject;
    }
}
