package com.seldenor.daily6;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The daily-picks host of the profile page. */
public class Daily6ViewprofileActivity extends AppCompatActivity {
    public TextView clickedTextView;
    public String barTitle = "";
    public int barAlpha;

    public void changeABTransparant(String title, int alpha) {
        barTitle = title;
        barAlpha = alpha;
    }
}
