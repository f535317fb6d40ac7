package com.seldenor.newviewprofile;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A single-profile host of the profile page: its bar follows the page's bottom sheet. */
public class ViewProfileActivity extends AppCompatActivity {
    /** A profile page that can start the voice call screen once the call permission is given. */
    public interface moveVoiceInterface {
        void moveActivity();
    }

    public TextView clickedTextView;
    public String barTitle = "";
    public int barAlpha;

    public void changeABTransparant(String title, int alpha) {
        barTitle = title;
        barAlpha = alpha;
    }
}
