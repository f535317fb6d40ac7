package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/**
 * The profile completion screen, as far as this build reaches it: the pick list (RegSearchSelectListNew) only
 * asks whether its host is this screen. The screen itself comes with its own part of the app.
 */
public class ProfileComplete extends BaseActivity {
    /** The name of the country the new member lives in, as registration page 2 set it. */
    public static String CountryName = "";
}
