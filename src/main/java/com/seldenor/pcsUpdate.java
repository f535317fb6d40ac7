/*
 * Shows a screen with screenshots blocked, then closes it automatically after a fixed delay.
 */
package com.seldenor;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.common.Constants;

public class pcsUpdate extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_pcs_update);
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate.
        Handler handler = new Handler();

        // After 3000 ms the activity finishes itself, whether or not the user has already left it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pcsUpdate.this.finish();
            }
        }, 3000);    }
}
