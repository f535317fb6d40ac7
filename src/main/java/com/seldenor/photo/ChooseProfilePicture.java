package com.seldenor.photo;

import android.app.Activity;
import android.view.View;

/**
 * The profile-picture chooser, as far as this build reaches it: the plainest host of the handlers its
 * click shims (ActionClickListener, RouterClickListener, ClickDispatcher) and posted work
 * (androidx.activity.q case 10) call. It keeps the id of the view last clicked.
 */
public class ChooseProfilePicture extends Activity {
    int lastClickedId = View.NO_ID;

    public static void handleActionClick(ChooseProfilePicture target, View v) {
        target.lastClickedId = v.getId();
    }

    public static void handleRouterClick(ChooseProfilePicture target, View v) {
        target.lastClickedId = v.getId();
    }

    public static void onViewClicked(ChooseProfilePicture target, View v) {
        target.lastClickedId = v.getId();
    }

    /** Work posted to the screen: nothing is pending in this build. */
    public static void runPosted(ChooseProfilePicture target) {
    }
}
