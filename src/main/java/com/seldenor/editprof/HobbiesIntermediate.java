package com.seldenor.editprof;

import androidx.appcompat.app.AppCompatActivity;

/** The hobbies intermediate page (its screen is not in the first commit). */
public class HobbiesIntermediate extends AppCompatActivity {
}
