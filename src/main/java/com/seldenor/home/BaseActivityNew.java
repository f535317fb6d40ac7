package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base for its newer full-screen activities (web apps, trust badge, call history); the
 * screens use only what AppCompatActivity gives.
 */
public class BaseActivityNew extends AppCompatActivity {
}
