package com.seldenor.settings;

import android.os.Bundle;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The notification settings page the web pages open (event settingsNotifcationLanding); its page
 * is not in the first commit, so it shows its title and what it was handed.
 */
public class NotificationSettings extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHanded(R.string.notification_settings_title);
    }
}
