package com.seldenor.editprof;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;

/**
 * The profile analyzer (tips to make the member's profile draw more replies), as far as this build
 * reaches it: the screen the mailbox promo opens, with its title.
 */
public class ProfileAnalyzer extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.profile_analyzer_title);
        setContentView(title);
    }
}
