package com.seldenor.ui.videocallhistory;

import androidx.fragment.app.Fragment;

import parser.ApiResponse4;

/**
 * Stand-in build of the receiving-device sheet for the login part: only the handler that
 * login.LoginObserver (mode 1) calls, keeping the device-update answer. The full sheet is
 * EditReceiveVideoCallLogFragment.kt beside this file (still in build-excludes.txt); when it joins the
 * build, this handler moves into it and this file goes.
 */
public class EditReceiveVideoCallLogFragment extends Fragment {
    ApiResponse4 deviceUpdateResponse;

    public static void handleUpdateResponse(EditReceiveVideoCallLogFragment target, ApiResponse4 response) {
        target.deviceUpdateResponse = response;
    }
}
