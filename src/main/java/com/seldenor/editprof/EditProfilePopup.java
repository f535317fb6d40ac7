package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/**
 * The popup that asks the member to complete a profile section before going on (extras FromPage,
 * TITLE, MSG, NOTE, ID, LABEL, ...); here a plain screen.
 */
public class EditProfilePopup extends BaseActivity {
    /** A button of the popup tapped (Util.RouterClickListener case 1): the plain popup closes. */
    public static void handleRouterClick(EditProfilePopup activity, android.view.View view) {
        activity.finish();
    }

    /** The popup's other button (Util.ActionClickListener case 1): the plain popup closes. */
    public static void handleActionClick(EditProfilePopup activity, android.view.View view) {
        activity.finish();
    }
}
