package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for the launcher screen; SplashScreenActivity uses only what AppCompatActivity
 * gives.
 */
public class BaseActivityHome extends AppCompatActivity {
}
