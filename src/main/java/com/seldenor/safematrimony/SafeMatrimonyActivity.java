package com.seldenor.safematrimony;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The safe-matrimony tips screen opened from a profile's menu, as far as this build reaches it: it shows which member it was opened for. */
public class SafeMatrimonyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getString(com.seldenor.R.string.safe_matrimony_title, getIntent().getStringExtra("FRM_VIEWPROFILE_MATRIID")));
        setContentView(title);
    }
}
