package com.seldenor.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The notification settings page the web pages open (event settingsNotifcationLanding).
 */
public class NotificationSettings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.notification_settings_title);
        setContentView(title);
    }
}
