package com.seldenor.registration;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ExceptionTrack;

/**
 * The first registration page (its screen comes with the registration area). Util.Helpers hands
 * it a failed Play services task: the failure is reported.
 */
public class RegistrationFirstfrag extends Fragment {

    public static void handleFailure(Exception e) {
        ExceptionTrack.getInstance().TrackLog(e);
    }
}
