package com.seldenor.upgrade;

import androidx.fragment.app.Fragment;

/** The three-month plan choice page of the upgrade flow (its screen comes with that area). */
public class ChooseThreeMonthsFrag extends Fragment {
}
