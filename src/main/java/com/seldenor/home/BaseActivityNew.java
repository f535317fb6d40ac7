package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for its newer full-screen activities (web apps, trust badge, call history); the
 * screens use only what AppCompatActivity gives.
 */
public class BaseActivityNew extends AppCompatActivity {
    /** Draws the screen under a transparent status bar. */
    public void statusbartransparentBase() {
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
