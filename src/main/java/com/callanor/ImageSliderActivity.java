/*
 * Shows the images from DataStorage.imageList in a full-screen ViewPager2, opening at the index
 * passed as the "position" extra and labelling the current page with its number and the total. The
 * list is copied before it is trimmed, and if the extras or the list can't be read the screen
 * backs out before the pager is built.
 */
package com.callanor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.callanor.adapter.SliderPagerAdapter;
import com.callanor.databinding.ActivityImageSliderBinding;
import com.callanor.model.Image;
import com.callanor.model.User;
import com.callanor.utils.DataStorage;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;

import java.util.ArrayList;

public class ImageSliderActivity extends AppCompatActivity {

    /**
     * Static; a copy of DataStorage.imageList, so removing the add tile here leaves the caller's
     * list alone.
     */
    public static ArrayList<Image> imageList = new ArrayList<>();
    private ActivityImageSliderBinding binding;

    private int position;

    private SliderPagerAdapter sliderPagerAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A missing extras bundle throws here, and the catch leaves the screen; the return
            // skips building the pager.
            position = getIntent().getExtras().getInt("position");
            imageList = new ArrayList<>(DataStorage.imageList);
        } catch (Exception e) {
            onBackPressed();
            return;
        }

        // With a session, if the first item is an add entry it is removed and position is
        // decremented by one. For example, position 3 opens page 2.
        if (User.session()) {
            if (imageList.get(0).isAdd()) {
                imageList.remove(0);
                position--;
            }
        }

        // The adapter receives the trimmed copy, so page indexes match the adjusted position.
        sliderPagerAdapter = new SliderPagerAdapter(this, imageList);
        binding.viewPagerSlider.setAdapter(sliderPagerAdapter);

        binding.viewPagerSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages are zero-based, so page 0 of a 4-image list is passed as 1 with a total of
                // 4.
                binding.textViewImageCount.setText(String.format(getString(R.string.i_of_n), position + 1, imageList.size()));
            }
        });

        binding.textViewImageCount.setText(String.format(getString(R.string.i_of_n), 0, imageList.size()));
        // Called after the adapter is attached, so the pager has pages to move to.
        binding.viewPagerSlider.setCurrentItem(position);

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
}
