package com.seldenor.safematrimony;

import com.seldenor.home.BaseActivity;

/**
 * The report abuse screen, as far as this build reaches it: the pick list (RegSearchSelectListNew) only
 * asks whether its host is this screen. The screen itself comes with its own part of the app.
 */
public class ReportAbuseActivity extends BaseActivity {
}
