package com.seldenor.photo;

import android.view.View;

/**
 * The profile-picture chooser: the add-photo screen (AddPhotoScreen), with the handlers its click
 * shims (ActionClickListener, RouterClickListener, ClickDispatcher) and posted work
 * (androidx.activity.q case 10) call: a tap on Add photo opens the media sheet.
 */
public class ChooseProfilePicture extends AddPhotoScreen {

    public static void handleActionClick(ChooseProfilePicture target, View v) {
        target.findViewById(com.seldenor.R.id.add_photo_button).performClick();
    }

    public static void handleRouterClick(ChooseProfilePicture target, View v) {
        target.findViewById(com.seldenor.R.id.add_photo_button).performClick();
    }

    public static void onViewClicked(ChooseProfilePicture target, View v) {
        target.findViewById(com.seldenor.R.id.add_photo_button).performClick();
    }

    /** Work posted to the screen: nothing is pending in this build. */
    public static void runPosted(ChooseProfilePicture target) {
    }
}
