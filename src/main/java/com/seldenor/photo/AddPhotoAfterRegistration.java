package com.seldenor.photo;

import android.content.Intent;

/**
 * The add-photo screen shown to a member who has just registered: the add-photo screen
 * (AddPhotoScreen); its activity result handler (TaskCallbackAdapter case 7) takes the camera's.
 */
public class AddPhotoAfterRegistration extends AddPhotoScreen {

    /** An activity result handed on by the merged callback: treated as the camera's. */
    public static void handleActivityResult(AddPhotoAfterRegistration activity, androidx.activity.result.a result) {
        activity.onActivityResult(9999, result.getResultCode(), result.getData());
    }
}
