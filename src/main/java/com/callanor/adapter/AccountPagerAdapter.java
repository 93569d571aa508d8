/*
 * Supplies a two-page pager inside the given activity: page 0 is a wallet fragment and page 1 an
 * EV fragment, each built fresh by newInstance when the pager asks for that page.
 */
package com.callanor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.callanor.ui.EVFragment;
import com.callanor.ui.WalletFragment;

public class AccountPagerAdapter extends FragmentStateAdapter {

    public AccountPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return WalletFragment.newInstance();
            case 1:
                return EVFragment.newInstance();
        }

        // Positions other than 0 and 1 fall back to the wallet page.
        return WalletFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
