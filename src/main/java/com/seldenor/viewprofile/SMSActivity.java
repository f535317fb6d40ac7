package com.seldenor.viewprofile;

import com.seldenor.home.BaseActivity;

/**
 * The send-SMS screen that the profile dialogs open for a member (extras MatriId, Member_Name, ...);
 * here a plain screen.
 */
public class SMSActivity extends BaseActivity {
}
