/*
 * Supplies the three pages of a ViewPager2 pre-login screen. Position 1 is the email fragment and
 * position 2 the social fragment, and position 0 (or any other value) gets the mobile fragment.
 * Fragments are created on demand via each class's newInstance, and the fixed count of 3 limits
 * positions to 0 through 2.
 */
package com.callanor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callanor.ui.PreLoginEmailFragment;
import com.callanor.ui.PreLoginMobileFragment;
import com.callanor.ui.PreLoginSocialFragment;

public class PreLoginPagerAdapter extends FragmentStateAdapter {
    public PreLoginPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return PreLoginEmailFragment.newInstance();
            case 2:
                return PreLoginSocialFragment.newInstance();
        }

        return PreLoginMobileFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
