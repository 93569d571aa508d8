/*
 * Runs the onboarding carousel shown after the splash screen. The first-usage flag is read from
 * CommonViewModel once; then the flag is cleared and onboarding is marked as shown. On first
 * usage, an extra welcome page is put in front, and while it is selected the pager is hidden and a
 * welcome image shows instead. Pages advance only through the Next button, and a tab-selected
 * listener keeps the title, description, button label and visibility in step with the current
 * page. Skip, or Next on the last page, opens PreLoginActivity when there is no session and then
 * finishes.
 */
package com.callanor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelProvider;

import com.callanor.adapter.OnboardingPagerAdapter;
import com.callanor.custom.OnboardingView;
import com.callanor.databinding.ActivityWelcomeBinding;
import com.callanor.model.Onboarding;
import com.callanor.model.User;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity {

    //VIEWMODEL
    private CommonViewModel commonViewModel;

    //VARIABLE
    private ActivityWelcomeBinding binding;
    /**
     * Holds the value read before setFirstUsage(false) runs, so the rest of this activity still
     * sees whether this launch is the first one.
     */
    private Boolean firstUsage = false;
    private ArrayList<Onboarding> onboardingList;
    private OnboardingPagerAdapter onboardingAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, as the AndroidX splash screen
        // library expects.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        //Set binding view
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //First time onboarding
        firstUsage = commonViewModel.getFirstUsage().getValue();

        //After the first onboarding, this will set as false
        commonViewModel.setFirstUsage(false);

        //Set true when Onboarding Shown
        commonViewModel.setOnboardingShown(true);

        //Onboarding
        onboardingList = new ArrayList<>();

        //When you launch the application for the first time
        if (firstUsage) {
            //Set visible / invisible
            binding.textViewHeading.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.imageViewWelcome.setVisibility(View.VISIBLE);
            // The welcome page is added only on first usage, which makes six pages instead of five
            // and shifts every later page by one index.
            onboardingList.add(new Onboarding(
                    String.format(getString(R.string.welcome_to_s), getString(R.string.app_name)),
                    getString(R.string.welcome_info),
                    OnboardingView.digitalId(WelcomeActivity.this)));
        } else {
            //Set visible / invisible
            binding.textViewHeading.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.imageViewWelcome.setVisibility(View.GONE);
        }

        onboardingList.add(new Onboarding(
                getString(R.string.digital_id),
                getString(R.string.digital_id_onboarding_info),
                OnboardingView.digitalId(WelcomeActivity.this)));

        onboardingList.add(new Onboarding(
                getString(R.string.power_active_import),
                getString(R.string.power_active_import_onboarding_info),
                OnboardingView.powerActiveImport(WelcomeActivity.this)));

        onboardingList.add(new Onboarding(
                getString(R.string.utilization_trends),
                getString(R.string.utilization_trends_onboarding_info),
                OnboardingView.busyTime(WelcomeActivity.this)));

        onboardingList.add(new Onboarding(
                getString(R.string.site_view),
                getString(R.string.site_view_onboarding_info),
                OnboardingView.siteView(WelcomeActivity.this)));

        onboardingList.add(new Onboarding(
                getString(R.string.reservation),
                getString(R.string.reservation_onboarding_info),
                OnboardingView.reservation(WelcomeActivity.this)));

        //Onboarding adapter
        onboardingAdapter = new OnboardingPagerAdapter(this, onboardingList);
        binding.viewPager.setAdapter(onboardingAdapter);
        // Disables swiping so the user cannot go past pages without the Next button's handling.
        binding.viewPager.endFakeDrag();

        //Disable swipe in viewPager2
        binding.viewPager.setUserInputEnabled(false);

        //Indicator
        TabLayoutMediator tabIndicator = new TabLayoutMediator(binding.tabLayoutTabIndicator, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
            }
        });

        // Attaching creates one unlabeled tab per adapter page, so the tabs exist by the time the
        // loop below disables them by index.
        tabIndicator.attach();

        //Onboarding tab
        binding.tabLayoutTabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match onboardingList indexes because the mediator builds the tabs
                // from the same adapter.
                Onboarding onboarding = onboardingList.get(tab.getPosition());

                binding.textViewTitle.setText(onboarding.getTitle());
                binding.textViewDescription.setText(onboarding.getDescription());

                //Next button changes
                if (tab.getPosition() == onboardingList.size() - 1) {
                    binding.buttonNext.setText(getString(R.string.get_started));
                    binding.buttonNext.setIcon(null);
                } else {
                    binding.buttonNext.setIcon(Utils.getFilteredDrawable(WelcomeActivity.this, R.drawable.ic_arrow_two_forward, R.color.button_accent_text));
                    binding.buttonNext.setText("");
                }

                //First time onboarding
                if (firstUsage && tab.getPosition() == 0) {
                    //Set visible / invisible
                    binding.textViewHeading.setVisibility(View.GONE);
                    // Only the welcome page at index 0 on first usage hides the pager; every other
                    // page shows it again.
                    binding.viewPager.setVisibility(View.GONE);
                    binding.imageViewWelcome.setVisibility(View.VISIBLE);
                } else {
                    //Set visible / invisible
                    binding.textViewHeading.setVisibility(View.VISIBLE);
                    binding.viewPager.setVisibility(View.VISIBLE);
                    binding.imageViewWelcome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //Disable tapping on the indicator tabs
        for (int i = 0; i < onboardingList.size(); i++) {
            // Disables tapping on each indicator tab so the page only moves through Next.
            binding.tabLayoutTabIndicator.getTabAt(i).view.setEnabled(false);
        }

        //Title and Description
        Onboarding onboarding = onboardingList.get(0);
        // Filled in directly so page 0's text is shown before any tab change reaches the listener.
        binding.textViewTitle.setText(onboarding.getTitle());
        binding.textViewDescription.setText(onboarding.getDescription());

        //Skip button
        binding.buttonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PreLoginActivity opens only when there is no session; in both cases this screen
                // finishes.
                if (!User.session()) {
                    startActivity(new Intent(getBaseContext(), PreLoginActivity.class));
                }
                finish();
            }
        });

        binding.buttonNext.setText("");
        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward with animation; on the last page it runs the Skip handler
                // instead, so both exits behave the same.
                if (binding.viewPager.getCurrentItem() + 1 < onboardingList.size()) {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
                } else {
                    binding.buttonSkip.callOnClick();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
