/*
 * Displays one of two bundled text lists, chosen by the "page" extra. If the extra matches the
 * localized whats_new string, ignoring case, the title becomes whats_new and release_note.json is
 * loaded; any other value shows software_license with software_license.json. readJsonFile reads
 * the asset into one string, parses it as a JSON array of objects with title and description, and
 * hands the resulting Info list to InfoAdapter in a vertical RecyclerView.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callanor.adapter.InfoAdapter;
import com.callanor.databinding.ActivityInfoBinding;
import com.callanor.model.Info;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoActivity extends AppCompatActivity {

    private ActivityInfoBinding binding;
    private String page = "";
    private ArrayList<Info> infoList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Without extras this throws, and the catch starts leaving the screen.
            page = getIntent().getExtras().getString("page");
        } catch (Exception e) {
            onBackPressed();
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.hasFixedSize();

        // The match is against the resource string, so the caller must pass the same localized
        // text that getString returns here.
        if (page.equalsIgnoreCase(getString(R.string.whats_new))) {
            binding.textViewActionBarTitle.setText(getString(R.string.whats_new));
            readJsonFile("release_note.json");
        } else {
            binding.textViewActionBarTitle.setText(getString(R.string.software_license));
            readJsonFile("software_license.json");
        }

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.avoidDoubleClick(view);
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void readJsonFile(String fileName) {
        BufferedReader bufferedReader = null;
        StringBuffer stringBuffer = new StringBuffer();
        String line;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(this.getAssets().open(fileName)));
            // readLine drops line breaks, so the lines are joined directly; JSON needs no
            // whitespace between tokens, so parsing is unaffected.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the reader whether or not reading succeeded.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        infoList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(stringBuffer.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A missing title or description throws JSONException; entries parsed before it
                // stay in infoList and are shown.
                infoList.add(new Info(jsonObject.getString("title"), jsonObject.getString("description")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is set even after a parse failure, so the list always shows whatever was
        // collected.
        binding.recyclerView.setAdapter(new InfoAdapter(this, infoList));
    }
}
