package com.seldenor.newviewprofile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seldenor.view.viewProfile.ViewProfileNewFragment;

/** A dialog-style paging host of the profile pages. */
public class ViewProfileDialogActivity extends AppCompatActivity {
    public com.seldenor.view.viewProfile.ProfileViewPager vpViewPager;
    public Fragment next_fragment;
    public boolean temp_tab_flag;

    /** The page shown for a profile of the list. */
    public static Fragment newInstance(Bundle matchData) {
        return ViewProfileNewFragment.Companion.newInstance(matchData);
    }

    public void next() {
        if (vpViewPager != null) vpViewPager.setCurrentItem(vpViewPager.getCurrentItem() + 1, true);
    }
}
