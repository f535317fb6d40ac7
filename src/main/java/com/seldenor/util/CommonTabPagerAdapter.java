package com.seldenor.util;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seldenor.R;
import com.seldenor.view.privacy.PrivacyTabFragment;

/**
 * The pages of the privacy settings tabs. Variant 1 (free members): mobile, photo, horoscope,
 * video, profile; variant 2 (paid members): mobile, photo, video, horoscope, profile — so the video
 * tab is at 3 and 2, as PrivacyTab opens it.
 */
public class CommonTabPagerAdapter extends FragmentStatePagerAdapter {
    private static final int[] FREE_TABS = {R.string.privacy_mobile, R.string.privacy_photo, R.string.privacy_horo,
            R.string.privacy_video, R.string.privacy_profile};
    private static final int[] PAID_TABS = {R.string.privacy_mobile, R.string.privacy_photo, R.string.privacy_video,
            R.string.privacy_horo, R.string.privacy_profile};

    private final Context context;
    private final int[] tabs;

    public CommonTabPagerAdapter(Context context, FragmentManager fm, int variant) {
        super(fm);
        this.context = context;
        this.tabs = variant == 2 ? PAID_TABS : FREE_TABS;
    }

    @Override
    public Fragment getItem(int position) {
        return PrivacyTabFragment.newInstance(tabs[position]);
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabs[position]);
    }
}
