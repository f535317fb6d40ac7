package com.seldenor.newviewprofile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seldenor.view.viewProfile.ProfileViewPager;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;
import com.seldenor.view.viewProfile.ViewProfilePagerAdapter;

/**
 * A dialog-style paging host of the profile pages: the profiles of the list it is started with
 * ("vpdetails" as Constants.callViewProfile hands them: page type and position), one page each.
 */
public class ViewProfileDialogActivity extends AppCompatActivity implements ViewProfilePagerAdapter.CommunicateAdapter {
    public ProfileViewPager vpViewPager;
    public Fragment next_fragment;
    public boolean temp_tab_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpViewPager = new ProfileViewPager(this);
        setContentView(vpViewPager);
        Bundle details = getIntent().getBundleExtra("vpdetails");
        ViewProfileIntentData data = details != null ? details.getParcelable("parcelVpData") : null;
        if (data == null) data = ViewProfileIntentData.ViewProfileIntentOf();
        vpViewPager.setAdapter(new ViewProfilePagerAdapter(this, getSupportFragmentManager(), data.page_type, this));
        vpViewPager.setCurrentItem(data.position);
    }

    /** The page shown for a profile of the list. */
    public static Fragment newInstance(Bundle matchData) {
        return ViewProfileNewFragment.Companion.newInstance(matchData);
    }

    public void next() {
        if (vpViewPager != null) vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() + 1, true);
    }

    @Override
    public int pagerposition() {
        return vpViewPager.getCurrentItem();
    }

    @Override
    public void removeExtraProfilesfromList() {
    }
}
