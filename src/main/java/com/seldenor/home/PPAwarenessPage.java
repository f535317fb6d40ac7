package com.seldenor.home;

import androidx.appcompat.app.AppCompatActivity;

/** The partner-preference awareness page (its screen is not in the first commit). */
public class PPAwarenessPage extends AppCompatActivity {
}
