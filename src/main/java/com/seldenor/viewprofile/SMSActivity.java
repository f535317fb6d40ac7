package com.seldenor.viewprofile;

import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * The send-SMS screen the profile (paid members) and the phone dialog open for a member (extras
 * MatriId, Member_Name, blocked_profile, IGNORED_PROFILE). The first commit names no request for
 * it, so it shows whom the SMS is for.
 */
public class SMSActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getString(R.string.sms_title, getIntent().getStringExtra("Member_Name"), getIntent().getStringExtra("MatriId")));
        setContentView(title);
    }
}
