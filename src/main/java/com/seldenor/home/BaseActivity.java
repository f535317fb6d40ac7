package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for its plain screens (reset password, logout …); the screens of this build use
 * only what AppCompatActivity gives.
 */
public class BaseActivity extends AppCompatActivity {
}
