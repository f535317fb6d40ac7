package com.seldenor.viewprofile;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.seldenor.home.BaseActivity;

/**
 * The common error screen: shows the message it is started with (extra COMMON_ERROR_MSG).
 */
public class CommonErrorMsgActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getStringExtra("COMMON_ERROR_MSG"));
        setContentView(message);
    }
}
