package com.seldenor.view.strictfliters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The strict-filter settings screen, as far as this build reaches it: the text-option handler its
 * click dispatcher calls.
 */
public class StrictFliterActivityNew extends AppCompatActivity {
    /** A tap on one of the two text options (full, centre): the tapped one is shown chosen. */
    public static void onTextOptionClick(TextView linearFull, TextView linearCenter, String builderIgnore, View view) {
        linearFull.setSelected(view == linearFull);
        linearCenter.setSelected(view == linearCenter);
    }
}
