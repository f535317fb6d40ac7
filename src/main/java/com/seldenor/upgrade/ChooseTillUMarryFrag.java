package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seldenor.R;

/** The till-you-marry page of the upgrade screen's packages (ChooseUpgradePackages); the package being retried shows in the theme colour. */
public class ChooseTillUMarryFrag extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ChooseUpgradePackages.packageList(this, 3, name -> Util.SharedHelpers.setTextColorFromFrag(this, R.color.theme_orange, name));
    }
}
