package com.seldenor.registration;

import android.app.PendingIntent;

import androidx.fragment.app.Fragment;

import com.seldenor.common.ExceptionTrack;

/**
 * The first registration page (its form comes in with the registration pages). Util.Helpers hands
 * it a failed Play services task: the failure is reported.
 */
public class RegistrationFirstfrag extends Fragment {

    public static void handleFailure(Exception e) {
        ExceptionTrack.getInstance().TrackLog(e);
    }

    /** The result of a screen the page started (merged callback camera2.internal.u case 8): kept until the form reads it. */
    public static void onActivityResultReceived(RegistrationFirstfrag frag, androidx.activity.result.ActivityResult result) {
        frag.lastResult = result;
    }

    androidx.activity.result.ActivityResult lastResult;

    /** The phone-number hint of Play services is ready: its picker is shown. */
    public static void handlePendingIntent(RegistrationFirstfrag frag, PendingIntent hintIntent) {
        try {
            frag.requireActivity().startIntentSenderForResult(hintIntent.getIntentSender(), 0, null, 0, 0, 0);
        } catch (Exception e) {
            handleFailure(e);
        }
    }

    /** The phone-number hint picker answered: the number picked fills the mobile field. */
    public static void onActivityResultReceived(RegistrationFirstfrag frag, androidx.activity.result.a result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null && frag.getView() != null) {
            String number = result.getData().getStringExtra(android.content.Intent.EXTRA_PHONE_NUMBER);
            if (number != null) {
                ((android.widget.EditText) frag.getView().findViewById(com.seldenor.R.id.reg_mobile)).setText(number);
            }
        }
    }
}
