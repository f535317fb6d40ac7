package com.seldenor.upgrade;

import androidx.fragment.app.Fragment;

/** The personalised-services choice page of the upgrade flow (its screen comes with that area). */
public class ChoosePersonalizedServicesFrag extends Fragment {
}
