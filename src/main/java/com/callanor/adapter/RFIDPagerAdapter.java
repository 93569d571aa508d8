/*
 * Gives a ViewPager2 four pages: the activated, not-activated and deactivated card lists, then the
 * card request page. Every page gets the same CommonViewModel, and each list page is created with
 * the status key it shows.
 */
package com.callanor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callanor.ui.RFIDListActivatedFragment;
import com.callanor.ui.RFIDListDeActivatedFragment;
import com.callanor.ui.RFIDListNotActivatedFragment;
import com.callanor.ui.RFIDRequestFragment;
import com.callanor.utils.AppKeyValue;
import com.callanor.viewmodel.CommonViewModel;

public class RFIDPagerAdapter extends FragmentStateAdapter {
    private FragmentActivity fragmentActivity;
    private CommonViewModel commonViewModel;

    public RFIDPagerAdapter(@NonNull FragmentActivity fragmentActivity, CommonViewModel commonViewModel) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.commonViewModel = commonViewModel;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 3 match the tab order. The default branch, reached only outside 0 to 3,
        // falls back to the activated list.
        switch (position) {
            case 0:
                return RFIDListActivatedFragment.newInstance(AppKeyValue.ACTIVATED, commonViewModel);
            case 1:
                return RFIDListNotActivatedFragment.newInstance(AppKeyValue.NOT_ACTIVATED, commonViewModel);
            case 2:
                return RFIDListDeActivatedFragment.newInstance(AppKeyValue.DEACTIVATED, commonViewModel);
            case 3:
                return RFIDRequestFragment.newInstance(commonViewModel);
            default:
                return RFIDListActivatedFragment.newInstance(AppKeyValue.ACTIVATED, commonViewModel);
        }
    }

    @Override
    public int getItemCount() {
        // This count must stay equal to the number of cases in createFragment.
        return 4;
    }
}
