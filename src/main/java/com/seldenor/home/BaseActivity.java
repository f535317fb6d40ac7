package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for its plain screens (reset password, logout …); the screens of this build use
 * only what AppCompatActivity gives.
 */
public class BaseActivity extends AppCompatActivity {
    /** The screen's title (the action bar's, when it has one). */
    public void setToolbarTitle(String title) {
        setTitle(title);
    }
    /** Shows title in the screen's action bar (the extra texts are not shown). */
    public void setToolbarTitle(String title, String... extra) {
        setTitle(title);
    }
}
