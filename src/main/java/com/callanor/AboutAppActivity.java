package com.callanor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.callanor.adapter.MenuAdapter;
import com.callanor.databinding.ActivityAboutAppBinding;
import com.callanor.model.Menu;
import com.callanor.utils.AppStyle;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class AboutAppActivity extends AppCompatActivity {
    private ActivityAboutAppBinding binding;
    private ArrayList<Menu> menuList;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources are read, so each getString call in onCreate
        // returns text for the locale that LocaleHelper selects.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // Flag 0 asks for the basic package info, which already carries versionName. If this
            // app's own package cannot be found, the version line is hidden rather than left
            // showing layout placeholder text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.textViewAppVersion.setText(String.format(getString(R.string.version_s), pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            binding.textViewAppVersion.setVisibility(View.GONE);
        }

        // A static style switch in AppStyle decides whether the app name line appears; the
        // layout's default visibility is overridden either way.
        if (AppStyle.ABOUT_APP_NAME) {
            binding.textViewAppName.setVisibility(View.VISIBLE);
        } else {
            binding.textViewAppName.setVisibility(View.GONE);
        }

        if (AppStyle.POWERED_BY) {
            binding.textViewCopyright.setText(String.format(getString(R.string.copyright_d_s), Calendar.getInstance().get(Calendar.YEAR), getString(R.string.powered_by_company)));
        } else {
            binding.textViewCopyright.setText(String.format(getString(R.string.copyright_d_s), Calendar.getInstance().get(Calendar.YEAR), getString(R.string.app_name)));
        }

        binding.textViewCopyright.setText(String.format(getString(R.string.copyright_d_s), Calendar.getInstance().get(Calendar.YEAR), getString(R.string.powered_by_company)));

        // The rows are built once here, and their order is the order shown. Two of them open
        // InfoActivity, while the terms and privacy rows pass a null target to the adapter.
        menuList = new ArrayList<>();
        menuList.add(new Menu(getString(R.string.whats_new), InfoActivity.class));
        menuList.add(new Menu(getString(R.string.software_license), InfoActivity.class));
        menuList.add(new Menu(getString(R.string.tc), null));
        menuList.add(new Menu(getString(R.string.privacy_policy), null));
        // A span count of 1 gives a single column. Nested scrolling is turned off so the list
        // moves with its parent layout, and fixed size is declared because the rows are set only
        // in this method.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(new MenuAdapter(this, menuList, R.layout.layout_menu_item_5));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);

        binding.imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.avoidDoubleClick(v);

                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
