package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/**
 * The popup that asks the member to complete a profile section before going on (extras FromPage,
 * TITLE, MSG, NOTE, ID, LABEL, ...); here a plain screen.
 */
public class EditProfilePopup extends BaseActivity {
}
