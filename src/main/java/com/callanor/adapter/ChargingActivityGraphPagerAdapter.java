/*
 * Feeds a ViewPager2 with two line-graph pages built from the same graph data: page 0 plots money
 * spent and page 1 plots kWh. Each page gets the graph list value the view model holds at the
 * moment that page's fragment is created.
 */
package com.callanor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callanor.ui.LineGraphFragment;
import com.callanor.utils.AppKeyValue;
import com.callanor.viewmodel.ChargingActivityViewModel;


public class ChargingActivityGraphPagerAdapter extends FragmentStateAdapter {

    private FragmentActivity fragmentActivity;
    private ChargingActivityViewModel viewModel;

    public ChargingActivityGraphPagerAdapter(FragmentActivity fragmentActivity, ChargingActivityViewModel viewModel) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.viewModel = viewModel;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 gets the spent graph, through case 0 or the fallback after the
        // switch.
        switch (position) {
            case 0:
                return LineGraphFragment.newInstance(viewModel.getGraphList().getValue(), AppKeyValue.SPENT);
            case 1:
                return LineGraphFragment.newInstance(viewModel.getGraphList().getValue(), AppKeyValue.KWH);
        }

        return LineGraphFragment.newInstance(viewModel.getGraphList().getValue(), AppKeyValue.SPENT);
    }

    @Override
    public int getItemCount() {
        // Fixed at 2, matching the two cases in createFragment.
        return 2;
    }
}
