package com.seldenor.viewprofile;

import com.seldenor.home.BaseActivity;

/**
 * The personal-message screen that the profile dialogs open for a member (extras MatriId, Member_Name, ...);
 * here a plain screen.
 */
public class PMActivity extends BaseActivity {
}
