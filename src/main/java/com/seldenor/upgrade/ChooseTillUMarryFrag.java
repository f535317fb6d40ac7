package com.seldenor.upgrade;

import androidx.fragment.app.Fragment;

/** The "till you marry" plan choice page of the upgrade flow (its screen comes with that area). */
public class ChooseTillUMarryFrag extends Fragment {
}
